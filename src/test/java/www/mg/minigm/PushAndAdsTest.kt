package www.mg.minigm

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import www.mg.minigm.base.Constant
import www.mg.minigm.dialog.NewTaskRewardDialog
import www.mg.minigm.dialog.WithdrawalDialog
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.main.MainActivity
import www.mg.minigm.tool.ActivityCollector
import www.mg.minigm.webSocket.JWebSocketClientService
import java.time.Duration

/**
 * Robolectric runs every test in one process, where the earlier tests' screens were never destroyed and so still
 * take the app's event-bus messages, and the home tab's refresh flag was used up; a device's new process has
 * neither.
 */
internal fun destroyEarlierScreens() {
    // Reflection reads the private static list; the copy from toList() keeps the loop valid if
    // destroying a screen removes it from the list.
    val screens = ActivityCollector::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(null) as List<*>
    // runCatching lets a screen that fails to be destroyed not stop the others.
    for (screen in screens.toList()) runCatching { InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen as Activity) }
    Constant.isRefreshTab1 = true
}

class PushAndAdsTest : AppTest() {
    private fun home(device: String): Pair<MainActivity, String> {
        destroyEarlierScreens()
        // Each test uses its own device name, so each gets its own guest user and token.
        val token = backend.guest(device)
        MyApplication.saveFirst(false)
        MyApplication.saveToken(token)
        val main = launch(MainActivity::class.java)
        // Pushes sent before this socket is open would not reach this app.
        waitUntil { JWebSocketClientService.instance.client?.isOpen == true }
        // The earlier tests' apps left their push connections open; a device runs one.
        val ours = JWebSocketClientService.instance.client!!.socket.localPort
        // Code 1000 is a normal close; afterwards a push reaches this app's socket only.
        push.connections.filter { it.remoteSocketAddress.port != ours }.forEach { it.closeConnection(1000, "") }
        return main to token
    }

    @Test
    fun rewardPushShowsDialogOnHomeAndRefreshesUser() {
        val (main, _) = home("push-device")
        waitUntil { backend.received("/api/index").isNotEmpty() }
        // The baseline count; the reward push must cause a further /api/index request.
        val asked = backend.received("/api/index").size

        push.push("""{"type":"2","coins":"777"}""")

        val dialog = NewTaskRewardDialog.instance
        // The dialog is one shared instance, so it must be shown on this test's home screen and
        // not on an earlier one.
        waitUntil { dialog.isAdded && dialog.activity === main && backend.received("/api/index").size > asked }
        assertEquals("777", dialog.requireDialog().findViewById<TextView>(R.id.tv_money).text.toString())
    }

    @Test
    fun withdrawalPushesTogetherShowOneDialogThatShowsAgainAfterBack() {
        MyApplication.saveUserGuid(false)
        val (main, _) = home("withdrawal-push-device")
        // The withdrawal pushes are sent only once the guide has reached step 10.
        waitUntil { Constant.newUserGuide == 10 }
        val dialog = WithdrawalDialog.instance
        push.push("""{"type":"15","coins":"0.50"}""")
        push.push("""{"type":"15","coins":"0.50"}""")
        Thread.sleep(1000) // both arrive before the main thread takes the first
        waitUntil { dialog.isAdded && dialog.activity === main }
        // The later push must show the dialog again, so dismissing it with back must leave it able
        // to be shown.
        dialog.requireDialog().onBackPressed()
        waitUntil { !dialog.isAdded }

        push.push("""{"type":"15","coins":"0.70"}""")
        // The amount of the newest push replaces the earlier 0.50.
        waitUntil { dialog.isAdded && dialog.binding.tvMoney.text.toString() == "0.70" }
        dialog.binding.llContent.performClick()
        waitUntil { !dialog.isAdded }
    }

    @Test
    fun heartbeatCarriesSavedToken() {
        val (_, token) = home("heartbeat-device")
        // A longer wait than usual, since the heartbeat is sent on a timer and carries the saved
        // token.
        waitUntil(25) { push.received().contains("""{"type":"-99","token":"$token"}""") }
    }

    @Test
    fun rewardedUnitThatFailedToLoadIsLoadedAgainAndShown() {
        // This flag outlives earlier tests in this JVM, so it is set before the app starts.
        Constant.isPlay = false
        // The first load of this unit fails, so showing it needs the retry.
        MaxRewardedAd.failLoads.add("YOUR_AD_UNIT_ID_2")
        // Only logs written from here on count for the showAd check.
        ShadowLog.clear()
        home("ad-retry-device")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the first retry waits 2 s
        assertTrue(ShadowLog.getLogsForTag("MaxRewardedAd").any { it.msg == "showAd YOUR_AD_UNIT_ID_2" })
    }

    @Test
    fun appOpenAdShownOnReturnToForeground() {
        // Without this, the owner's counters from earlier tests hide the move to background and
        // back.
        freshProcess()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        waitUntil { AppLovinSdk.getInstance(screen.get()).isInitialized }
        ShadowLog.clear()

        screen.pause().stop()
        // Nothing may show while in background; the ad is only for the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process counts as stopped after 700 ms
        assertTrue(ShadowLog.getLogsForTag("MaxAppOpenAd").isEmpty())
        screen.restart().resume()
        waitUntil { ShadowLog.getLogsForTag("MaxAppOpenAd").isNotEmpty() }
    }

    /**
     * A device's new process creates the manifest's content providers, lifecycle-process's initializer among
     * them, before the app runs; Robolectric creates one only when it is resolved, and keeps the process-wide
     * ProcessLifecycleOwner between tests, with the counts of the earlier tests' activities, never stopped.
     */
    private fun freshProcess() {
        val owner = ProcessLifecycleOwner.get()
        // Both counters at zero, with pause and stop already sent: an owner that has seen no
        // activity start.
        for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        }
        // Resolving the provider runs its initializer; `!!` fails the test if the manifest has no
        // such authority.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("www.mg.minigm.lifecycle-process")!!.close()
    }
}
