/*
 * Drives WebViewActivity and CustomerServiceActivity under Robolectric against the shared test
 * backend. It covers the page's JavaScript bridge, the play-time countdown and gift reward, ad and
 * reward callbacks, link routing, the file chooser and Google binding. Each test opens a screen
 * through intent extras and reaches the bridge the WebView registers as "sonic". It reads the
 * WebView's last loaded URL, which also records javascript: calls made into the page. Time moves
 * only when a test idles the main looper, so timers and posted callbacks run only when a test lets
 * them. Tokens are saved before a screen opens, because the loaded URL and requests carry them.
 */
package www.mg.minigm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.huantansheng.easyphotos.models.album.entity.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.dialog.WinningDialog
import www.mg.minigm.tool.device.DeviceIdUtil
import www.mg.minigm.web.CustomerServiceActivity
import www.mg.minigm.web.WebViewActivity
import kotlin.concurrent.thread
import java.time.Duration

class WebViewTest : AppTest() {
    /**
     * Pages under this path count as the app's own site in the link-routing tests.
     */
    private val page get() = backend.url() + "/h5"

    /**
     * Extras mix String and Int values, hence Pair<String, Any> packed with bundleOf.
     */
    private fun open(vararg extras: Pair<String, Any>): WebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        return launch(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtras(bundleOf(*extras)))
    }

    /**
     * Casting the registered interface lets a test call its methods directly, as the page's script
     * would.
     */
    private val WebViewActivity.sonic get() = shadowOf(mBinding.webview).getJavascriptInterface("sonic") as WebViewActivity.AndroidJs02
    /**
     * Records both page loads and javascript: strings, so it shows the latest call made into the
     * page.
     */
    private val WebViewActivity.lastJs get() = shadowOf(mBinding.webview).lastLoadedUrl

    /** Seconds pass; with [touching], the user touches the page once a second. */
    private fun play(activity: Activity, seconds: Int, touching: Boolean) = repeat(seconds) {
        if (touching) activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // idleFor runs every main-looper task due within the second, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The app's dialogs are one instance each for the process: close one that an earlier test left shown. */
    private fun free(dialog: DialogFragment) {
        // dismissAllowingStateLoss does not throw if the earlier host has already saved its state;
        // idling lets the dismissal finish.
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun gameCountdownRunsWhileTouchedThenGiftSendsGameReward() {
        MyApplication.saveToken(backend.guest("web-game"))
        val web = open("title" to "Game", "url" to page, "play_time" to 6, "game_id" to "G7")
        assertEquals(View.GONE, web.mBinding.ivCustomerService.visibility)

        // Ten seconds without touches, more than the play_time of 6, leave the gift hidden, so the
        // countdown does not complete while the page is untouched.
        play(web, 10, touching = false)
        assertEquals(View.GONE, web.mBinding.ivGif.visibility)
        play(web, 4, touching = true)
        assertEquals(View.VISIBLE, web.mBinding.ivGif.visibility)

        web.mBinding.ivGif.performClick()
        // Polls because the reward appears only after the backend has answered the gift request.
        waitUntil { web.mBinding.llGameReward.visibility == View.VISIBLE }
        assertEquals("+50", web.mBinding.tvGameReward.text.toString())
        // The reward request carries the game_id taken from the intent extra.
        assertEquals("G7", backend.received("/api/game_reward").last().get("game_id"))
        // Four more seconds hide the reward banner again, while the count label keeps its text.
        play(web, 4, touching = true)
        assertEquals(View.GONE, web.mBinding.llGameReward.visibility)
        assertTrue(web.mBinding.count.text.isNotEmpty())
    }

    @Test
    fun taskPageLoadsWithTokenAndReportsTaskPlay() {
        val token = backend.guest("web-task")
        MyApplication.saveToken(token)
        val web = open("title" to "Task", "url" to page, "no" to "T1002", "play_time" to 2)
        assertEquals("Task", web.mBinding.title.text.toString())
        // The loaded URL is the page with no and then token appended as query parameters.
        assertEquals("$page?no=T1002&token=$token", web.lastJs)

        // Three touched seconds pass play_time 2, after which a task_play request carrying the
        // page's no must reach the backend.
        play(web, 3, touching = true)
        waitUntil { backend.received("/api/task_play").any { it.get("no") == "T1002" } }
    }

    @Test
    fun showAdsReportsEachStateAndWatchAdsAnswersThePage() {
        free(WinningDialog.getInstance())
        val web = open("title" to "Task", "url" to page)
        web.sonic.showAds(2)
        val main = shadowOf(Looper.getMainLooper())
        val calls = mutableListOf<String>()
        // Runs one task at a time and records each change of the last loaded URL. This captures
        // the intermediate javascript: calls that a single idle() would leave overwritten.
        while (!main.isIdle) {
            main.runOneTask()
            web.lastJs.takeIf { it != calls.lastOrNull() }?.let { calls += it }
        }
        // The page must get userReward for type 2 with statuses 1, 4 and 3, in that order, and no
        // other userReward calls.
        assertEquals(listOf(1, 4, 3).map { "javascript:userReward({type:2,status:$it})" }, calls.filter { it.contains("userReward") })

        web.sonic.watchAds("120", "1")
        main.idle()
        val dialog = WinningDialog.getInstance()
        // watchAds puts the amount into the dialog text.
        assertEquals("Get 120 Coins", dialog.binding.tvGetCoin.text.toString())
        dialog.binding.ivClose.performClick()
        // Closing the dialog answers the page with res:0.
        assertEquals("javascript:confirmCallback({res:0})", web.lastJs)
        // Lets the dismissal finish before the dialog instance is shown again.
        main.idle()
        web.sonic.watchAds("120", "1")
        main.idle()
        dialog.binding.llVideo.performClick()
        // The video button answers with res:1.
        assertEquals("javascript:confirmCallback({res:1})", web.lastJs)
    }

    @Test
    fun customerServiceLinkIsTheUsersArea() {
        MyApplication.saveToken(backend.guest("web-kefu"))
        // The saved area becomes the last path segment of the customer-service link.
        MyApplication.saveUserInfo(UserInfo(area = "3"))
        val web = open("title" to "FAQ", "url" to page)
        assertEquals(View.VISIBLE, web.mBinding.ivCustomerService.visibility)
        // The click listener is attached only after some later step, so the test waits before
        // clicking.
        waitUntil { web.mBinding.ivCustomerService.hasOnClickListeners() }

        web.mBinding.ivCustomerService.performClick()
        // The click leaves the app with an ACTION_VIEW intent to the backend's kefu path for area
        // 3.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("${backend.url()}/kefu/3", link.dataString)
    }

    @Test
    fun bridgeAnswersCallJavaOpensPlayAndReturnsPickedFiles() {
        val token = backend.guest("web-bridge")
        MyApplication.saveToken(token)
        val web = open("title" to "Task", "url" to page)
        assertEquals(token, web.sonic.token())
        // callJava picks its answer by name: the device id matches DeviceIdUtil, and a package
        // that is not installed yields the string "false".
        assertEquals(DeviceIdUtil.NewDeviceId(), web.sonic.callJava("getDeviceId", null))
        assertEquals("false", web.sonic.callJava("checkAppInstall", "no.such.app"))

        var picked: Array<Uri>? = null
        // The chooser launches an album activity for result.
        shadowOf(web.mBinding.webview).webChromeClient.onShowFileChooser(web.mBinding.webview, { picked = it }, Params)
        val album = shadowOf(web).nextStartedActivityForResult
        val uri = Uri.parse("content://media/external/images/media/7")
        // The album's result list of Photo under "keyOfEasyPhotosResult" must be handed back to
        // the callback as content URIs.
        shadowOf(web).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo("/sdcard/7.jpg", uri))))
        assertEquals(listOf(uri), picked!!.toList())

        web.sonic.play("T1003", "30", "$page/game")
        val game = next() as WebViewActivity
        assertEquals(30, game.play_time)
        assertEquals("$page/game?no=T1003&token=$token", game.lastJs)
    }

    @Test
    fun otherSitesOpenOutsideWhileOwnPagesStayInTheWebView() {
        val web = open("title" to "FAQ", "url" to page)
        val client = shadowOf(web.mBinding.webview).webViewClient
        // A page under the app's own path is loaded inside the WebView.
        client.shouldOverrideUrlLoading(web.mBinding.webview, "$page/next")
        assertEquals("$page/next", web.lastJs)
        // A foreign host is not loaded; the last URL stays the same and the link is opened through
        // another activity.
        client.shouldOverrideUrlLoading(web.mBinding.webview, "https://other.example/page")
        assertEquals("$page/next", web.lastJs)
        assertEquals("https://other.example/page", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun customerServiceAnswersCallJavaAtOnceAndOpensOtherSitesOutside() {
        val app = RuntimeEnvironment.getApplication()
        val cs = launch(CustomerServiceActivity::class.java, Intent(app, CustomerServiceActivity::class.java).putExtra("path", page))
        val sonic = shadowOf(cs.mBinding.webview).getJavascriptInterface("sonic") as CustomerServiceActivity.AndroidJs02
        var id = ""
        // The main thread blocks in join, so no main-looper task can run; callJava must therefore
        // answer on the calling thread.
        thread { id = sonic.callJava("getDeviceId", "") }.join()
        assertEquals(DeviceIdUtil.NewDeviceId(), id)

        val client = shadowOf(cs.mBinding.webview).webViewClient
        // false lets the WebView load its own page; true means the link was handled by opening it
        // outside.
        assertFalse(client.shouldOverrideUrlLoading(cs.mBinding.webview, "$page/next"))
        assertTrue(client.shouldOverrideUrlLoading(cs.mBinding.webview, "https://other.example/page"))
        assertEquals("https://other.example/page", shadowOf(app).nextStartedActivity.dataString)

        sonic.play("T1003", "30", "$page/game")
        assertEquals(30, (next() as WebViewActivity).play_time)
    }

    @Test
    fun cancelledPickerAnswersTheChooserAndTheReturnKeepsThePage() {
        val app = RuntimeEnvironment.getApplication()
        // Built directly, not through open, so the test can step the lifecycle by hand.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtras(bundleOf("title" to "Task", "url" to page))).setup()
        try {
            val web = screen.get()
            var answered = false
            shadowOf(web.mBinding.webview).webChromeClient.onShowFileChooser(web.mBinding.webview, { answered = it == null }, Params)
            val album = shadowOf(web).nextStartedActivityForResult
            // The screen is stopped and restarted before the result arrives, as when the album
            // covers it.
            screen.pause().stop().restart().start()
            shadowOf(web).receiveResult(album.intent, Activity.RESULT_CANCELED, null)
            screen.resume()
            // The chooser callback must get null, which tells the WebView the pick was cancelled.
            assertTrue(answered)
            // After the return, the last call into the page is updateState().
            assertEquals("javascript:updateState()", web.lastJs)
        } finally {
            // Destroys the activity even when an assertion fails.
            screen.close()
        }
    }

    @Test
    fun googleBindSendsAnAccountWithoutPhotoAndAFailedSignInAnswersThePage() {
        MyApplication.saveToken(backend.guest("web-bind"))
        val web = open("title" to "Task", "url" to page)
        // First an account with no photo URL, then null, meaning no sign-in result in the returned
        // intent.
        for (account in listOf(GoogleSignInAccount("g-web", "id-web", "wes@mail.example", "Wes", null), null)) {
            // jump2Native(6) starts the Google sign-in activity for result.
            web.sonic.jump2Native(6)
            val asked = shadowOf(web).nextStartedActivityForResult
            shadowOf(web).receiveResult(asked.intent, Activity.RESULT_OK, account?.let { GoogleSignIn.resultIntent(it) })
            // The page gets res:1 for a signed-in account and res:0 for the missing one, both with
            // type 'googleBind'.
            waitUntil { web.lastJs.startsWith("javascript:callback({res:" + (if (account == null) "0" else "1") + ", type:'googleBind'") }
        }
        // The tourist_login request for that email must carry an empty touxiang, because the
        // account has no photo.
        assertEquals("", backend.received("/api/tourist_login").single { it.get("email") == "wes@mail.example" }.get("touxiang"))
    }

    /**
     * Minimal chooser parameters: multiple selection of images, no capture, and no title or file
     * name hint.
     */
    private object Params : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN_MULTIPLE
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent()
    }
}
