package www.mg.minigm

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import app.placement.BackgroundExecutor
import app.placement.PlacementCache
import backend.PlacementServer
import com.galvedex.sdk.GalveDexSDK
import com.galvedex.sdk.activity.GalveDexPreLoadWebViewActivity
import com.galvedex.sdk.activity.GalveDexWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import www.mg.minigm.base.Constant
import www.mg.minigm.main.MainActivity
import java.time.Duration

class InteractiveAdTest : AppTest() {
    private val sk = Constant.GALVEDEX_PLACEMENT_ID

    /**
     * Reports the placement server received, filtered by event name such as show or click.
     */
    private fun reports(event: String) = placement.received(PlacementServer.REPORT).filter { it.get("event") == event }

    /** The set-up at start, then a user's home screen once it shows the entrance. */
    private fun home(device: String): MainActivity {
        // The set-up at start: the hidden preload WebView gets the scene page, which finishes on its /dist/baltan page.
        waitUntil { GalveDexPreLoadWebViewActivity.preloadWebView?.context === RuntimeEnvironment.getApplication() }
        val preload = GalveDexPreLoadWebViewActivity.preloadWebView!!
        assertTrue(shadowOf(preload).lastLoadedUrl.startsWith(placement.url() + "/scene?sk="))
        // Under Robolectric a WebView reports no progress: the page's view reports its load finished.
        val loaded = object : WebView(preload.context) { override fun getProgress() = 100 }
        shadowOf(preload).webViewClient.onPageFinished(loaded, placement.url() + "/dist/baltan/index.html")
        // The entrance can show only once this placement is LOADED.
        waitUntil { PlacementCache.loadStates[sk] == PlacementCache.LoadState.LOADED }

        destroyEarlierScreens()
        // A separate device id per test gives each its own guest.
        val token = backend.guest(device)
        backend.user(token)!!["check_version_flag"] = 2
        MyApplication.saveFirst(false)
        MyApplication.saveToken(token)
        val main = launch(MainActivity::class.java)
        // Waits until the entrance sits in this screen's window and at least one show has been
        // reported.
        waitUntil { (PlacementCache.imageViews[sk] as ImageView?)?.rootView === main.window.decorView && reports("show").isNotEmpty() }
        return main
    }

    @Test
    fun entranceShowsStandInCreativeReportsShowOnceAndOpensScene() {
        home("entrance-device")
        val entrance = PlacementCache.imageViews[sk] as ImageView
        val first = PlacementCache.currentCreative
        // The creative's src is the server's address for its id.
        assertEquals(placement.src(first.id), first.src)

        // Every 30 s the entrance shows the next creative; the first one shown again is not reported again.
        repeat(PlacementServer.CREATIVE_IDS.size) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            BackgroundExecutor.executor.submit {}.get() // the reports queued so far have been sent
        }
        // After one full round the first creative is current again.
        assertEquals(first, PlacementCache.currentCreative)
        // Each creative is reported exactly once: the sorted ids equal CREATIVE_IDS.
        assertEquals(PlacementServer.CREATIVE_IDS.map { it.toString() }.sorted(), reports("show").map { it.get("creativeId") }.sorted())

        entrance.performClick()
        val scene = next() as GalveDexWebViewActivity
        // The scene address carries the placement id, the GAID and preload=1.
        val url = placement.url() + "/scene?sk=$sk&lzdid=${GalveDexSDK.getGAID()}&preload=1"
        assertEquals(url, scene.intent.getStringExtra("url"))
        // The scene loads exactly the address it was given.
        assertEquals(url, shadowOf(scene.webView).lastLoadedUrl)
        // The click is reported for the creative that was showing.
        waitUntil { reports("click").any { it.get("creativeId") == first.id.toString() && it.get("sk") == sk } }
    }

    @Test
    fun entranceStaysOnTheHomeScreenInFront() {
        home("entrance-front")
        // Ten seconds into the first screen's 30-s turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // A second home screen opens above the first (as after signing in again) and takes the entrance.
        Constant.isRefreshTab1 = true
        val second = launch(MainActivity::class.java)
        val entrance = PlacementCache.imageViews[sk] as ImageView
        // The entrance moves into the newer screen's window.
        waitUntil { entrance.rootView === second.window.decorView }
        // The first screen's 30-s turn comes while the second stays in front: the entrance stays in front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertTrue(entrance.rootView === second.window.decorView)
    }

    @Test
    fun sceneOpensPhoneLinkInDialerAndLeavesDownloadNoAppViews() {
        home("scene-links")
        (PlacementCache.imageViews[sk] as ImageView).performClick()
        val scene = next() as GalveDexWebViewActivity
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A dialer that resolves, so the tel: link has an app to open it.
        val dialer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.dialer"; name = "Dialer"; exported = true } }
        shadowOf(scene.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tel:123")), dialer)
        val tel = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:123")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the WebView does not load tel: itself.
        assertTrue(shadowOf(scene.webView).webViewClient.shouldOverrideUrlLoading(scene.webView, tel))
        assertEquals(Uri.parse("tel:123"), app.nextStartedActivity?.data)

        // A download no installed app views: the scene and the preloaded page stay as they are.
        app.checkActivities(true)
        val apk = placement.url() + "/files/game.apk"
        // Both the scene and the preloaded WebView get the same download.
        shadowOf(scene.webView).downloadListener.onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1L)
        shadowOf(GalveDexPreLoadWebViewActivity.preloadWebView).downloadListener.onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1L)
        // With checkActivities on, starting an intent that no app resolves throws as it would on a
        // device, and nothing is recorded as started.
        assertNull(app.nextStartedActivity)
    }
}
