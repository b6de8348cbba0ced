package www.mg.minigm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.PlacementServer
import backend.PushServer
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's tests: the stand-in servers on 127.0.0.1, the settings pointing the app at them,
 * and the device's part (launching the activities the app starts, running its main looper).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Shared by every test in the process, so tests tell their own requests apart by token or
     * device id.
     */
    companion object {
        val backend = Backend()
        val push = PushServer()
        val placement = PlacementServer()

        init {
            // Set in the companion's init so the properties exist before the first MyApplication
            // reads them; each value is what that server's start returns.
            System.setProperty("minigm.api", backend.start())
            System.setProperty("minigm.socket", push.begin())
            System.setProperty("galvedex.api", placement.start())
        }

        /** Starts the servers before Robolectric creates the first MyApplication. */
        @BeforeClass @JvmStatic
        fun servers() = Unit
    }

    /** Runs the main looper, as time goes on, until [done] holds. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        // A wall-clock limit; the looper's clock moves separately, 50 ms per round.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor advances the paused main looper's clock so delayed posts run, while the
            // sleep gives background threads such as network replies real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // A last idle runs whatever the change that made done true posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * setup runs create, start, resume and visible; the controller is kept so closeScreens can end
     * it.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).also { screens.add(it) }.setup().get()

    /** The screens a test opened end with it, as the device would end them, so the next test starts clean. */
    @After
    fun closeScreens() = screens.reversed().forEach { runCatching { it.close() } }

    /** Waits for the next activity the app starts, and starts it. */
    fun next(seconds: Long = 10): Activity {
        var intent: Intent? = null
        // nextStartedActivity removes the intent as it returns it, so it is kept in intent the
        // moment it is found.
        waitUntil(seconds) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return launch(cls, intent)
    }

    /** The texts an activity shows. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        // Hidden views are skipped with all their children, so only what a user would see is
        // collected.
        !view.isShown -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
