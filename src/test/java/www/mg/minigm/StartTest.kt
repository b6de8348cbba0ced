/*
 * Covers the start-up paths: a first run through splash, guide and guest login to home, a
 * returning user going straight from splash to home, leaving the splash before its countdown ends,
 * and a guest login against a port where nothing listens. The guest row must refuse to log in
 * until the agreement box is ticked, which is checked both by the toast and by an unchanged
 * request count. Tests that change process-wide state, such as the minigm.api property, restore it
 * in a finally block.
 */
package www.mg.minigm

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.main.MainActivity
import www.mg.minigm.splash.GuideActivity
import www.mg.minigm.splash.SplashActivity

class StartTest : AppTest() {
    /**
     * Gives the string "null" when no toast has been shown.
     */
    private fun lastToast() = (ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text))?.text.toString()

    @Test
    fun firstRunWalksGuideAndGuestLoginToHome() {
        launch(SplashActivity::class.java)
        val guide = next() as GuideActivity
        val pages = guide.findViewById<android.view.ViewGroup>(R.id.banner_view).getChildAt(0) as ViewPager2
        // Jumps without animation to the fourth guide page, whose image leads on to login.
        pages.setCurrentItem(3, false)
        waitUntil { pages.findViewById<ImageView>(R.id.banner_image) != null }
        ((pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView
            .findViewById<ImageView>(R.id.banner_image)).performClick()
        val login = next() as LoginActivity

        // Counts earlier guest logins so the unticked tap can be shown to send none.
        val logins = backend.received("/api/tourist_login").size
        login.findViewById<android.view.View>(R.id.ll_guest).performClick()
        assertEquals(login.getString(R.string.agree_p_p), lastToast())
        assertEquals(logins, backend.received("/api/tourist_login").size)

        login.findViewById<android.view.View>(R.id.ll_agree).performClick()
        login.findViewById<android.view.View>(R.id.ll_guest).performClick()
        val main = next() as MainActivity
        val token = MyApplication.getToken()
        // The guest login must carry a non-empty device id.
        assertEquals(backend.received("/api/tourist_login").last().get("deviceId").isNotEmpty(), true)
        assertEquals(backend.user(token)["token"], token)
        val balance = backend.user(token)["balance"].toString()
        val home = main.findViewById<RecyclerView>(R.id.rv_home)
        // Home is ready once the user's balance text appears and the home list has rows.
        waitUntil { texts(main).contains(balance) && (home.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun returningUserGoesFromSplashToHome() {
        MyApplication.saveFirst(false)
        MyApplication.saveToken(backend.guest("returning-device"))
        launch(SplashActivity::class.java)
        assertTrue(next() is MainActivity)
    }

    @Test
    fun leavingTheSplashEarlyOpensNothing() {
        MyApplication.saveFirst(false)
        MyApplication.saveToken(backend.guest("early-leave-device"))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains Intents started by earlier tests, so only one started by this splash could be
        // seen.
        while (app.nextStartedActivity != null) Unit
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Back is pressed, then the splash is torn down fully, before its countdown can fire.
        splash.get().onBackPressed()
        splash.pause().stop().destroy()
        Thread.sleep(3500) // past the countdown
        // Runs whatever the countdown posted; a timer still alive after destroy would start an
        // activity here.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun networkFailureReachesTheNoNetworkToast() {
        val api = System.getProperty("minigm.api")
        // ServerSocket(0) takes a free port and closes it at once, so the API base points at a
        // port with no listener and every request fails to connect.
        System.setProperty("minigm.api", "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })
        try {
            val login = launch(LoginActivity::class.java)
            login.findViewById<android.view.View>(R.id.ll_agree).performClick()
            login.findViewById<android.view.View>(R.id.ll_guest).performClick()
            // The app's no-network toast must appear for the failed guest login.
            waitUntil { lastToast() == "没有网络,请检查你的网络" }
        } finally {
            // Restores the API base so later tests in this JVM reach the backend again.
            System.setProperty("minigm.api", api)
        }
    }
}
