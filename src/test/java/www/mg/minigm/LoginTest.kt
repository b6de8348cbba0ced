/*
 * Drives the login screen against the test backend and checks both what reaches /api/login and
 * what MyApplication keeps. Google sign-in is completed by feeding a result Intent back into the
 * activity under request code 3. A canceled sign-in must send nothing, and a server rejection must
 * leave the screen open with no account stored. A 1001 reply on any later call must close every
 * open screen, clear the token and reopen login with the reset dialog.
 */
package www.mg.minigm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import www.mg.minigm.dialog.ResetLoginDialog
import www.mg.minigm.login.LoginActivity
import www.mg.minigm.main.MainActivity
import www.mg.minigm.main.ui.NoticeActivity
import www.mg.minigm.web.WebViewActivity

class LoginTest : AppTest() {
    /**
     * One signed-in account for the Google tests: its id becomes username, its token auth, then
     * email, nickname and touxiang, as the first test asserts field by field.
     */
    private val account = GoogleSignInAccount("g-uid-7", "id-token-7", "ann@mail.example", "Ann", "http://127.0.0.1/img/ann.png")

    /**
     * Reads the latest toast's R.id.text view; with no toast the ?. chain gives null, and toString
     * turns it into the string "null", so a comparison fails instead of throwing.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text.toString()

    /** Ticks the box, taps the Google row and answers the sign-in Intent (request code 3) with [result]. */
    private fun signIn(result: Intent?, code: Int = Activity.RESULT_OK): LoginActivity {
        val login = launch(LoginActivity::class.java)
        // The agreement box is ticked before the Google row is tapped.
        login.findViewById<View>(R.id.ll_agree).performClick()
        login.findViewById<View>(R.id.ll_google).performClick()
        val asked = shadowOf(login).nextStartedActivityForResult
        assertEquals(3, asked.requestCode)
        shadowOf(login).nextStartedActivity // the same sign-in Intent, which goes to the stand-in's caller (this test)
        // Delivering the result with the recorded Intent routes it to the activity's
        // onActivityResult under the same request code.
        shadowOf(login).receiveResult(asked.intent, code, result)
        return login
    }

    @Test
    fun googleSignInSendsTheAccountAndOpensHome() {
        signIn(GoogleSignIn.resultIntent(account))
        assertTrue(next() is MainActivity)
        val sent = backend.received("/api/login").last()
        assertEquals(listOf("Ann", "g-uid-7", "ann@mail.example", "id-token-7", "http://127.0.0.1/img/ann.png"),
            listOf("nickname", "username", "email", "auth", "touxiang").map { sent.get(it) })
        // Login type 1 is what the Google path saves; code1001LandsOnLoginWithTheDialog seeds the
        // same value.
        assertEquals(1, MyApplication.getLoginType())
        assertEquals("ann@mail.example", backend.user(MyApplication.getToken())["email"])
        assertEquals("id-token-7", MyApplication.getUserInfo()?.gaid)
    }

    @Test
    fun canceledOrRejectedSignInStaysOnLogin() {
        // Counts the earlier login requests so the canceled case can prove it sent none.
        val sent = backend.received("/api/login").size
        val canceled = signIn(null, Activity.RESULT_CANCELED)
        // Runs all posted main-thread work, so a delayed finish or loading dialog would already
        // show before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(canceled.isFinishing || canceled.getLoading().isShowing)
        assertEquals(sent, backend.received("/api/login").size)

        // Only the next /api/login reply fails, so the toast text must come from that server
        // reply.
        backend.failNext("/api/login", "1002", "Account banned")
        val rejected = signIn(GoogleSignIn.resultIntent(account))
        waitUntil { lastToast() == "Account banned" }
        assertFalse(rejected.isFinishing || rejected.getLoading().isShowing)
        // The rejected account must not remain findable by its id token.
        assertNull(GoogleSignIn.accountWithIdToken("id-token-7"))
    }

    @Test
    fun privacyLinkOpensThePolicy() {
        launch(LoginActivity::class.java).findViewById<View>(R.id.privacy).performClick()
        val page = next() as WebViewActivity
        assertEquals("https://privacy-site.example/home", shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals("Privacy Policy", page.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun backGoesToTheLauncher() {
        // Back on the login screen must start the home launcher Intent rather than return to an
        // earlier screen.
        launch(LoginActivity::class.java).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(home.action == Intent.ACTION_MAIN && home.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun code1001LandsOnLoginWithTheDialog() {
        // A returning user of login type 1 with a valid guest token, so MainActivity opens
        // directly.
        MyApplication.saveFirst(false)
        MyApplication.saveLoginType(1)
        MyApplication.saveToken(backend.guest("relogin-device"))
        val main = launch(MainActivity::class.java)
        // Opening NoticeActivity makes the failing request; the app must then finish both open
        // screens, clear the token and open login with ResetLoginDialog.
        backend.failNext("/api/get_gg_msg", "1001", "Login expired")
        val notices = launch(NoticeActivity::class.java)
        val login = next() as LoginActivity
        assertTrue(main.isFinishing && notices.isFinishing)
        assertEquals("", MyApplication.getToken())
        assertTrue(login.supportFragmentManager.fragments.any { it is ResetLoginDialog })
        // After a forced relogin the guest row is hidden, leaving only a fresh sign-in.
        assertEquals(View.GONE, login.findViewById<View>(R.id.ll_guest).visibility)
    }
}
