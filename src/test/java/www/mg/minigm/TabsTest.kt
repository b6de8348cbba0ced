/*
 * Exercises the home screen's tabs and web pages after @Before has put a fresh guest on
 * MainActivity. It covers tab switches by pager index, game and task rows opening WebViewActivity
 * with their extras, the pages' JavaScript bridge registered as sonic, Google binding from those
 * pages, and how task lists reload on event-bus notices. Bridge methods are called by reflection,
 * sometimes off the main thread, and server-side task state is set through task(), which sends the
 * same requests a task page would. Repeated taps on one target are kept more than 500 ms apart,
 * because the app treats faster ones as a double tap.
 */
package www.mg.minigm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWebView
import www.mg.minigm.base.Constant
import www.mg.minigm.bean.H5NoticeEvent
import www.mg.minigm.bean.BindGoogleEvent
import www.mg.minigm.bean.WithdrawalefreshEvent
import www.mg.minigm.dialog.GameDayDialog
import www.mg.minigm.main.MainActivity
import www.mg.minigm.main.fragment.MyFragment
import www.mg.minigm.main.fragment.PlayerFragment
import www.mg.minigm.main.fragment.StarNewFragment
import www.mg.minigm.main.fragment.WithdrawalFragment
import www.mg.minigm.main.fragment.myTask.MyViewPagerFragment
import www.mg.minigm.main.fragment.player.PlayerViewPagerFragment
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.network.RestApi
import www.mg.minigm.web.WebViewActivity
import java.time.Duration
import kotlin.concurrent.thread

class TabsTest : AppTest() {
    /**
     * Set by home() before every test; each test works on this activity.
     */
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value, so it always reads the pager of the current main.
     */
    private val pages get() = main.findViewById<ViewPager>(R.id.viewpager)

    /** A new process's flags (they outlive a test in this JVM), and a guest on the home screen. */
    @Before
    fun home() {
        Constant.isRefreshTab1 = true
        Constant.isRefreshTab2 = true
        Constant.isRefreshTab4 = true
        Constant.isRedDot = true
        Constant.newUserGuide = null
        MyApplication.saveFirst(false)
        // The nanoTime suffix gives each test its own device name and so a new guest user.
        MyApplication.saveToken(backend.guest("tabs-" + System.nanoTime()))
        main = launch(MainActivity::class.java)
    }

    /**
     * Takes the first fragment of type T; for PlayerViewPagerFragment only a resumed one counts,
     * so the page on screen is chosen among those the pager holds.
     */
    private inline fun <reified T : Fragment> page(from: List<Fragment> = main.supportFragmentManager.fragments) =
        from.first { it is T && (it !is PlayerViewPagerFragment || it.isResumed) } as T

    /**
     * Clicks the given view inside the row's item view; throws if that row is not laid out.
     */
    private fun tap(list: RecyclerView, row: Int, id: Int) =
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()

    /** The activity the app starts after [act], as the device would be asked to open it. */
    private fun opened(act: () -> Unit): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains earlier started Intents, so the one caught below is caused by act.
        while (app.nextStartedActivity != null) Unit
        act()
        var started: Intent? = null
        // nextStartedActivity consumes the Intent, so it is kept in started at the moment it
        // appears; it must target WebViewActivity.
        waitUntil { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(WebViewActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun gamesTabShowsTheCategoriesAndOpensAGameWithItsPlayTime() {
        // The second bottom button selects pager index 4, and the games-day dialog appears with
        // it.
        main.findViewById<View>(R.id.second).performClick()
        assertEquals(4, pages.currentItem)
        waitUntil { GameDayDialog.instance.isAdded }
        val player = page<PlayerFragment>()
        val tabs = player.requireView().findViewById<TabLayout>(R.id.play_tab)
        val recent = player.requireView().findViewById<RecyclerView>(R.id.rv_ter)
        val popular = player.requireView().findViewById<RecyclerView>(R.id.rv_pop)
        // The backend supplies three category tabs and three games each in the recent and popular
        // lists.
        waitUntil { tabs.tabCount == 3 && recent.adapter!!.itemCount == 3 && popular.adapter!!.itemCount == 3 }
        assertEquals(listOf("hot", "puzzle", "casual"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val games = page<PlayerViewPagerFragment>(player.childFragmentManager.fragments).requireView().findViewById<RecyclerView>(R.id.rv)
        waitUntil { games.findViewHolderForAdapterPosition(0) != null }
        val game = opened { tap(games, 0, R.id.ll_content) }
        // The game's URL on the backend, a play_time of 120 and game_id 1 must all be passed as
        // extras.
        assertEquals(backend.url() + "/games/1/index.html", game.getStringExtra("url"))
        assertEquals(120, game.getIntExtra("play_time", 0))
        assertEquals("1", game.getStringExtra("game_id"))
    }

    @Test
    fun signInTabWalletPostsHomeTabTwoWhichSelectsTheGamesTab() {
        // The third bottom button selects pager index 1, the sign-in page.
        main.findViewById<View>(R.id.third).performClick()
        assertEquals(1, pages.currentItem)
        val wallet = page<StarNewFragment>().requireView().findViewById<View>(R.id.wallet)
        // Waits until the wallet has a click listener before tapping it.
        waitUntil { wallet.hasOnClickListeners() }
        wallet.performClick()
        // The wallet's event must switch the pager to index 4 and move the bottom selection from
        // the third button to the second.
        waitUntil { pages.currentItem == 4 }
        assertTrue(main.findViewById<View>(R.id.second_image).isSelected)
        assertFalse(main.findViewById<View>(R.id.third_image).isSelected)
    }

    @Test
    fun signInAndWithdrawalPagesLoadAndCallJavaAnswersTheBridgeThread() {
        val token = MyApplication.getToken()
        // The sign-in page loads Constant.activitys, and the withdrawal page loads
        // Constant.Withdrawal_url with the token appended.
        for ((fragment, url) in listOf(page<StarNewFragment>() to Constant.activitys, page<WithdrawalFragment>() to Constant.Withdrawal_url + token)) {
            val web = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webview))
            assertEquals(url, web.lastLoadedUrl)
            // The object registered under sonic is reached only by reflection, by method name and
            // parameter types.
            val js = web.getJavascriptInterface("sonic")
            var answer: Any? = null
            // the page's calls arrive on the WebView's own thread, not the main one
            thread { answer = js.javaClass.getMethod("callJava", String::class.java, String::class.java).invoke(js, "checkAppInstall", main.packageName) }.join()
            // checkAppInstall for the app's own package must answer "true".
            assertEquals("true", answer)
        }
    }

    @Test
    fun signInAndWithdrawalPagesShowTheRewardedAdTheyAskFor() {
        for (fragment in listOf(page<StarNewFragment>(), page<WithdrawalFragment>())) {
            val web = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webview))
            val js = web.getJavascriptInterface("sonic")
            for (type in listOf(2, 5)) {
                // For types 2 and 5 alike, the page must end up being told userReward with status
                // 3 for that type.
                js.javaClass.getMethod("showAds", Int::class.java).invoke(js, type)
                waitUntil { web.lastLoadedUrl == "javascript:userReward({type:$type,status:3})" }
            }
        }
    }

    @Test
    fun mineTabShowsTheBadgeUserAndAreaLinkAndContinuesATaskInProgress() {
        val badge = main.findViewById<TextView>(R.id.iv_red_dot_num)
        // A new guest's badge shows 1 before the mine tab is opened.
        waitUntil { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
        val home = main.findViewById<RecyclerView>(R.id.rv_home)
        // The first home row is tapped only after the guide state reaches 10 and that row is laid
        // out.
        waitUntil { Constant.newUserGuide == 10 && home.findViewHolderForAdapterPosition(0) != null }
        // The task number passed to the page is kept, and the server must record a type 15
        // behavior for it, the opened report.
        val task = opened { tap(home, 0, R.id.body) }.getStringExtra("no")
        waitUntil { backend.received("/api/behavior").any { it.get("type") == "15" && it.get("no") == task } }

        main.findViewById<View>(R.id.fourth).performClick()
        // Opening the mine tab hides the badge.
        assertEquals(View.GONE, badge.visibility)
        val mine = page<MyFragment>().requireView()
        val user = backend.user(MyApplication.getToken())!!
        waitUntil { mine.findViewById<TextView>(R.id.name).text.toString() == user["nickname"] }
        val service = mine.findViewById<View>(R.id.iv_customer_service)
        waitUntil { service.hasOnClickListeners() }
        service.performClick()
        // The customer-service icon must start an Intent whose data is the backend's kefu link.
        assertEquals(backend.url() + "/kefu/1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

        val tasks = mine.findViewById<RecyclerView>(R.id.rv_data)
        // tv_item_play showing marks the row as a task in progress; tapping it must reopen the
        // same task with isHome true.
        waitUntil { tasks.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_item_play)?.visibility == View.VISIBLE }
        val resumed = opened { tap(tasks, 0, R.id.ll_content) }
        assertEquals(task, resumed.getStringExtra("no"))
        assertTrue(resumed.getBooleanExtra("isHome", false))
    }

    /** What a task's pages report to the server: task [no] opened, or with [done] played to its end. */
    private fun task(no: String, done: Boolean = false) = thread {
        // blockingFirst waits for the reply, and join makes task() return only after the server
        // has recorded the request.
        val api = RestApi.getInstance(OkHttpClient()).provideHotApi()
        // With done, task_play is sent with the number; otherwise a behavior of type 15.
        if (done) api.task_play(HttpUtils.getRequestBody(mapOf("no" to no))).blockingFirst()
        else api.behavior(HttpUtils.getRequestBody(mapOf("type" to 15, "no" to no))).blockingFirst()
    }.join()

    /** A task page of the mine tab, in the pager's place. */
    private fun taskPage(type: String) = MyViewPagerFragment.newInstance(type).also {
        // commitNow adds the page over the content at once, so its view exists when this returns.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** The list requests of the task pages (ten rows a page). */
    private fun pageLoads() = backend.received("/api/my_task_index").filter { it.get("limit") == "10" }

    @Test
    fun mineTabRowOfAFinishedTaskOpensNothing() {
        // The server now holds T1001 as opened, so its row shows it in progress.
        task("T1001")
        main.findViewById<View>(R.id.fourth).performClick()
        val tasks = page<MyFragment>().requireView().findViewById<RecyclerView>(R.id.rv_data)
        val shows = { id: Int -> tasks.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(id)?.visibility == View.VISIBLE }
        waitUntil { shows(R.id.tv_item_play) }
        // the user goes on with it, its page reports it done, and back on the list the same row shows it finished
        val web = launch(WebViewActivity::class.java, opened { tap(tasks, 0, R.id.ll_content) })
        task("T1001", done = true)
        // Coming back must refresh the row, which then shows the finished-status icon.
        web.findViewById<View>(R.id.back).performClick()
        waitUntil { shows(R.id.iv_status) }

        Thread.sleep(600) // a second tap on the same row within 500 ms is taken for a double tap
        tap(tasks, 0, R.id.ll_content)
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping a finished row must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun customerServiceLinkThatNoAppOpensKeepsTheApp() {
        main.findViewById<View>(R.id.fourth).performClick()
        val service = page<MyFragment>().requireView().findViewById<View>(R.id.iv_customer_service)
        waitUntil { service.hasOnClickListeners() }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        app.checkActivities(true) // as on a device: no installed app takes the link
        service.performClick()
        // With no activity resolving the link, the click starts nothing and the app stays open.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun gamesPageWhoseReloadFailsKeepsNoRowsOfTheLastLoad() {
        main.findViewById<View>(R.id.second).performClick()
        val player = page<PlayerFragment>()
        // Waits until a child page of the games tab is resumed, so page<PlayerViewPagerFragment>
        // can find it.
        waitUntil { player.childFragmentManager.fragments.any { it.isResumed } }
        val games = page<PlayerViewPagerFragment>(player.childFragmentManager.fragments).requireView().findViewById<RecyclerView>(R.id.rv)
        waitUntil { games.findViewHolderForAdapterPosition(0) != null }
        // the user leaves the games tab and comes back, and this time the server fails
        main.findViewById<View>(R.id.fourth).performClick()
        // Gives the tab switch one second of looper time before the request count is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val asked = backend.received("/api/game_list").size
        // Only the next game_list request gets HTTP 500.
        backend.failNextHttp("/api/game_list", 500)
        Thread.sleep(600) // a second tap on the same tab within 500 ms is taken for a double tap
        main.findViewById<View>(R.id.second).performClick()
        waitUntil { backend.received("/api/game_list").size > asked }
        // After the failed reload the list must be empty, with no row of the earlier load still
        // bound.
        waitUntil { games.adapter!!.itemCount == 0 && games.findViewHolderForAdapterPosition(0) == null }
    }

    @Test
    fun taskPageMadeAgainByThePagerReloadsOncePerNotice() {
        // A type 3 task page is added directly; its first list load is counted.
        val page = taskPage("3")
        waitUntil { pageLoads().size == 1 }
        // the pager takes the page's view away and makes it again, as for a page out of reach and back
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // Recreating the view must cause exactly one more load.
        waitUntil { pageLoads().size == 2 }
        // a web page, closed, asks the lists to reload
        LiveEventBus.get(H5NoticeEvent::class.java).post(H5NoticeEvent(true))
        // The notice must cause one more load; the sleep then gives any extra load time to arrive,
        // and the count must stay at 3.
        waitUntil { pageLoads().size >= 3 }
        Thread.sleep(1000)
        assertEquals(3, pageLoads().size)
    }

    @Test
    fun gamesTaskPageLoadsMoreAfterAFullPageWithAFinishedTask() {
        // the server's list: one task finished, then ten in progress, of which the page shows those in progress
        task("T1001")
        task("T1001", done = true)
        for (no in 1002..1011) task("T$no")
        val rows = taskPage("1").requireView().findViewById<RecyclerView>(R.id.rv)
        // The first page of ten holds the finished T1001 and nine tasks in progress, so nine rows
        // show; loading more adds the tenth, for ten.
        waitUntil { rows.adapter!!.itemCount == 9 }
        // at the bottom of the list the user pulls up for more
        rows.scrollToPosition(8)
        shadowOf(Looper.getMainLooper()).idle()
        // The list's parent takes the gesture: down at mid height, then move and up at the top, an
        // upward drag sharing one timestamp.
        val pull = rows.parent as View
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to pull.height / 2f, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f)) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, pull.width / 2f, y, 0))
        }
        waitUntil { rows.adapter!!.itemCount == 10 }
    }

    /** The page asks for a Google bind (jump2Native 6), and the sign-in service answers with [result] (none: canceled). */
    private fun bind(web: ShadowWebView, result: Intent?) {
        val js = web.getJavascriptInterface("sonic")
        js.javaClass.getMethod("jump2Native", Int::class.java).invoke(js, 6)
        val asked = shadowOf(main).nextStartedActivityForResult
        // A null result is answered as RESULT_CANCELED, any other as RESULT_OK.
        shadowOf(main).receiveResult(asked.intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
    }

    private fun webOf(fragment: Fragment) = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webview))

    @Test
    fun googleBindOnTheSignInAndWithdrawalPagesSendsAnAccountWithoutPhoto() {
        // n keeps the two accounts apart, so each page's request can be picked out by its email.
        for ((n, fragment) in listOf(page<StarNewFragment>(), page<WithdrawalFragment>()).withIndex()) {
            val web = webOf(fragment)
            bind(web, GoogleSignIn.resultIntent(GoogleSignInAccount("g-bo-$n", "id-bo-$n", "bo$n@mail.example", "Bo", null)))
            // The page must be called back with res 1 and type googleBind.
            waitUntil { web.lastLoadedUrl.startsWith("javascript:callback({res:1, type:'googleBind'") }
            val sent = backend.received("/api/tourist_login").single { it.get("email") == "bo$n@mail.example" }
            // An account without a photo is sent with touxiang as an empty string.
            assertEquals(listOf("Bo", "id-bo-$n", ""), listOf("nickname", "auth", "touxiang").map { sent.get(it) })
        }
    }

    @Test
    fun withdrawalPageHearsAFailedGoogleSignIn() {
        val web = webOf(page<WithdrawalFragment>())
        bind(web, null)
        // A canceled sign-in is reported to the page with res 0.
        assertEquals("javascript:callback({res:0, type:'googleBind'})", web.lastLoadedUrl)
    }

    @Test
    fun googleBindRefreshesLeaveTheWithdrawalPageWithOneRefreshHandler() {
        val web = webOf(page<WithdrawalFragment>())
        Constant.count = 1
        // each handler of a withdrawal refresh logs this once
        fun handlers(): Int {
            // The tag's log count after one event minus the count before it equals the number of
            // handlers that ran.
            val before = ShadowLog.getLogsForTag("webview初始化").count { it.msg == "3333" }
            LiveEventBus.get(WithdrawalefreshEvent::class.java).post(WithdrawalefreshEvent(true))
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowLog.getLogsForTag("webview初始化").count { it.msg == "3333" } - before
        }
        val first = handlers()
        // At least one handler must exist before the bind events are posted.
        assertTrue(first > 0)
        // Two bind events in a row must reload the withdrawal URL with the token and add no
        // handlers, so the second count equals the first.
        repeat(2) { LiveEventBus.get(BindGoogleEvent::class.java).post(BindGoogleEvent(true)) }
        assertEquals(Constant.Withdrawal_url + MyApplication.getToken(), web.lastLoadedUrl)
        assertEquals(first, handlers())
    }

    @Test
    fun signInTabShowsANewUsersRewardInTheShownCounter() {
        // Sets the server-side balance to 0 before the sign-in tab loads.
        backend.user(MyApplication.getToken())!!["balance"] = "0"
        main.findViewById<View>(R.id.third).performClick()
        val star = page<StarNewFragment>().requireView()
        // A filled total shows that the page's data has arrived.
        waitUntil { star.findViewById<TextView>(R.id.tv_total_pro).text.isNotEmpty() }
        val shown = star.findViewById<TextView>(R.id.tv_balance_rand)
        // The shown counter must read 1000 and be visible.
        assertEquals("1000" to View.VISIBLE, shown.text.toString() to shown.visibility)
    }
}
