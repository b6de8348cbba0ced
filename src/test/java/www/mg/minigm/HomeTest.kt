/*
 * Drives MainActivity's home tab (MainFragment) against the test backend. Each test creates a
 * fresh guest through open, launches the activity and waits for the first task page and the
 * new-user strip. It then clicks, pulls, taps or restarts the screen, and checks views, started
 * activities and the requests the backend recorded. freshProcess resets Constant's static fields
 * before each test. close tears the screen down, and sent counts only requests carrying this
 * test's token.
 */
package www.mg.minigm

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.placement.PlacementCache
import com.applovin.mediation.ads.MaxAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import www.mg.minigm.base.Constant
import www.mg.minigm.databinding.ItemHomeNewTaskBinding
import www.mg.minigm.databinding.ItemMainTaskBinding
import www.mg.minigm.dialog.NewTaskRewardDialog
import www.mg.minigm.dialog.NewUserDialog
import www.mg.minigm.dialog.UpdateDialog
import www.mg.minigm.main.MainActivity
import www.mg.minigm.main.fragment.MainFragment
import www.mg.minigm.main.ui.VideoActivity
import www.mg.minigm.main.ui.WithdrawalHistoryActivity
import www.mg.minigm.web.WebViewActivity
import java.time.Duration
import java.util.UUID

/** The home tab (MainFragment) against the backend stand-in. */
class HomeTest : AppTest() {
    /**
     * Set by open. sent keeps only the requests that carry it, so screens left by other tests
     * don't count.
     */
    private lateinit var token: String
    private lateinit var screen: ActivityController<MainActivity>
    private val main get() = screen.get()
    /**
     * single() throws when no MainFragment, or more than one, is attached.
     */
    private val home get() = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /**
     * Constant's fields are statics that outlive a test in the same JVM, so they are reset to
     * their start values before each test.
     */
    @Before
    fun freshProcess() {
        Constant.isRefreshTab1 = true
        Constant.newUserGuide = null
        Constant.balanceStr = "0"
        Constant.moneyStr = "0"
    }

    @After
    fun close() {
        // screen is built directly rather than through launch, so AppTest's closeScreens never
        // ends it. It stays uninitialized if open never built it.
        if (::screen.isInitialized && !main.isDestroyed) screen.pause().stop().destroy()
    }

    /** A new guest of the stand-in on the home tab; a returning user (guide off) with all new-user tasks unless told. */
    private fun open(guide: Boolean = false, newUser: Boolean = false, newTasks: List<String>? = null, user: MutableMap<String, Any>.() -> Unit = {}) {
        token = backend.guest(UUID.randomUUID().toString())
        // The caller's block edits this guest's user record before the app first fetches it.
        backend.user(token).user()
        // With a list, every new-user task whose name is not in it is removed. With null, all are
        // kept.
        newTasks?.let { names -> backend.newTasks(token).removeIf { it["name"] !in names } }
        // These are saved before the activity is built, so MainActivity starts signed in as this
        // guest with these guide and new-user flags.
        MyApplication.saveToken(token)
        MyApplication.saveUserGuid(guide)
        MyApplication.saveIsNewUser(newUser)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // 20 is one page of tasks: a load-more pull brings the list to 30.
        waitUntil { home.tasks.size == 20 && home.tasksNew.isNotEmpty() }
    }

    /**
     * nextStartedActivity takes the start off the queue, so each start is seen once, and the
     * result is null when nothing started.
     */
    private fun started(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    private fun sent(path: String) = backend.received(path).filter { it.token == token }

    /**
     * The row must be laid out. Otherwise there is no holder and !! throws.
     */
    private fun taskRow(i: Int) = (home.mBinding.rvHome.findViewHolderForAdapterPosition(i)!!.itemView).let { ItemMainTaskBinding.bind(it) }

    /**
     * A name not in tasksNew gives index -1, which finds no holder and throws.
     */
    private fun newTaskRow(name: String) = home.tasksNew.indexOfFirst { it.name == name }.let {
        ItemHomeNewTaskBinding.bind(home.mBinding.rvNewTask.findViewHolderForAdapterPosition(it)!!.itemView)
    }

    private fun pull(dy: Float) {
        val view = home.mBinding.smartRefresh
        // dy is in dp. For example, 100 at density 2 gives 200 px, moved in two steps of 100
        // before release. A positive value drags down, a negative one drags up.
        val distance = dy * view.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, y + distance / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10f, y + distance, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10f, y + distance, 0))
    }

    @Test
    fun dashboardShowsUserCountdownsTickerAndDeviceUpdates() {
        // The user record gives a 3600 s new-user reward countdown and a 90 s withdrawal
        // countdown.
        open { put("new_userreward_down_time", 3600L); put("withdrawal_down_time", 90) }
        val b = home.mBinding
        waitUntil { b.tvSmallWithdrawal.text.isNotEmpty() && b.tvNewTaskCountdown.text.isNotEmpty() && b.viewFlipper.childCount == 5 }
        assertEquals("1000" to View.VISIBLE, b.balance.text.toString() to b.balance.visibility)
        assertEquals("0.10", b.money.text.toString())
        assertEquals(listOf(5000, 1000), listOf(b.progressBar4.max, b.progressBar4.progress))
        // 90 s is shown as 00:01:30. A tick may pass before the read, so the next second is
        // accepted too.
        assertTrue(b.tvSmallWithdrawal.text.toString() in listOf("00:01:30", "00:01:29"))
        assertTrue(b.tvNewTaskCountdown.text.toString() in listOf("01:00:00", "00:59:59"))

        b.viewFlipper.performClick()
        assertEquals(WithdrawalHistoryActivity::class.java.name, started())
        // the first start's device updates go to the heartbeat routes, the task list gets only task queries
        assertEquals(listOf(1, 1, 1), listOf("/heartbeat1", "/heartbeat2", "/heartbeat3").map { sent(it).size })
        // Each task query names its page.
        assertTrue(sent("/game_two/task_index").all { it.get("page") != null })
    }

    @Test
    fun taskListPagesTagsLocksAdsAndOpensTask() {
        open { put("task_unlock", "0"); put("check_version_flag", 2) }
        val b = home.mBinding
        assertEquals("Easy", taskRow(0).rvTag.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_item_tag).text)
        // With task_unlock "0", the first row is unlocked and the second is locked.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(taskRow(0).llLock.visibility, taskRow(1).llLock.visibility))
        assertTrue(taskRow(2).llAdView.visibility == View.VISIBLE && taskRow(2).llAdView.getChildAt(0) is MaxAdView)
        assertEquals(View.GONE, taskRow(3).llAdView.visibility)

        // Scrolled to the bottom, an upward pull loads page 2: 20 + 10 gives 30 tasks.
        b.nsv.scrollTo(0, b.nsv.getChildAt(0).height)
        pull(-100f)
        waitUntil { home.tasks.size == 30 }
        assertEquals("2", sent("/game_two/task_index").last().get("page"))
        // Back at the top, a downward pull asks for page 1 again and the list returns to 20.
        b.nsv.scrollTo(0, 0)
        pull(100f)
        waitUntil { sent("/game_two/task_index").last().get("page") == "1" && home.tasks.size == 20 }

        taskRow(0).body.performClick()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, open.component!!.className)
        assertEquals(listOf("T1001", Constant.game_task, "Bubble Pop"), listOf("no", "url", "title").map { open.getStringExtra(it) })
        assertTrue(open.getBooleanExtra("isHome", false))
        // Opening a task also reports behavior type 15 with the task's number.
        waitUntil { sent("/api/behavior").any { it.get("type") == "15" && it.get("no") == "T1001" } }
    }

    @Test
    fun guideBeforeStep3ShowsAGameTaskThatIsTheOnlyNewUserTask() {
        open(guide = true, newTasks = listOf("game")) { put("new_user_guide", 0) }
        assertEquals(listOf("game"), home.tasksNew.map { it.name })
    }

    @Test
    fun guideAtStep5ShowsAWithdrawalTaskThatIsTheOnlyNewUserTask() {
        open(guide = true, newTasks = listOf("tixian")) { put("new_user_guide", 5) }
        assertEquals(listOf("tixian"), home.tasksNew.map { it.name })
    }

    @Test
    fun leavingWhileTheInteractiveAdIsNotReadyEndsItsRetries() {
        // Taking the placement out of the cache keeps the interactive ad not ready, so the
        // fragment keeps retrying.
        val ready = PlacementCache.placementCache.remove(Constant.GALVEDEX_PLACEMENT_ID) // another test may have loaded it
        open { put("check_version_flag", 2) }
        screen.pause().stop().destroy()
        // a retry left running would ask the destroyed screen's fragment for its activity, and throw here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Put back so later tests still find it loaded.
        ready?.let { PlacementCache.placementCache[Constant.GALVEDEX_PLACEMENT_ID] = it }
    }

    @Test
    fun claimingNewUserRewardCreditsCoinsShowsDialogAndRefreshes() {
        open()
        newTaskRow("dayli").clItemContent.performClick()
        // Both must hold because the dialog's view is read next.
        waitUntil { NewTaskRewardDialog.instance.isAdded && NewTaskRewardDialog.instance.view != null }
        assertEquals("1", sent("/api/minigame_reward").single().get("reward_id"))
        // The claim adds the reward of 100 to the starting 1000.
        assertEquals("1100", backend.user(token)["balance"])
        val dialog = NewTaskRewardDialog.instance.requireView()
        assertEquals("100", dialog.findViewById<TextView>(R.id.tv_money).text)
        // After the claim, the strip still lists all four new-user tasks.
        assertEquals(listOf("game", "video", "tixian", "dayli"), home.tasksNew.map { it.name })

        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming makes the home tab show the credited balance.
        waitUntil { home.mBinding.balance.text.toString() == "1100" }
    }

    @Test
    fun newUserStripOpensVideoAndSwitchesTabs() {
        open()
        newTaskRow("video").clItemContent.performClick()
        // The video task starts VideoActivity, the withdrawal task selects the fifth tab, and the
        // game task marks the first task with the hand. None of them claims a reward.
        assertEquals(VideoActivity::class.java.name, started())
        newTaskRow("tixian").clItemContent.performClick()
        waitUntil { main.mBinding.fiveText.isSelected }
        newTaskRow("game").clItemContent.performClick()
        waitUntil { home.tasks[0].isShowHand }
        assertTrue(sent("/api/minigame_reward").isEmpty())
    }

    @Test
    fun homeOffersANewerVersion() {
        // The next version reply carries a higher version and a download link. open sets no
        // check_version_flag here, and the home tab offers the update.
        backend.answerNext("/api/version", mapOf("url" to backend.url() + "/download/minigm.apk", "version" to "9.9.9"))
        open()
        // The identity check ties the dialog to this test's screen and not to one left by another
        // test.
        waitUntil { UpdateDialog.instance.isAdded && UpdateDialog.instance.activity === main }
    }

    @Test
    fun historyAndWalletTaps() {
        open()
        // Both history entries open the withdrawal history.
        home.mBinding.llHistory.performClick()
        assertEquals(WithdrawalHistoryActivity::class.java.name, started())
        home.mBinding.llHistory01.performClick()
        assertEquals(WithdrawalHistoryActivity::class.java.name, started())

        home.mBinding.wallet.performClick()
        // The wallet selects the fifth tab and reports behavior type 123.
        waitUntil { main.mBinding.fiveText.isSelected && sent("/api/behavior").any { it.get("type") == "123" } }
        assertTrue(sent("/api/game2_tixian_welfare").isEmpty()) // the guide was already done
        assertEquals(listOf("10"), guideSteps()) // a returning user's guide is reported closed
    }

    /** The steps reported, each once (home screens left open by other tests report the same steps). */
    private fun guideSteps() = sent("/api/user_guide").map { it.get("user_guide_step") }.distinct()

    /** A finger's tap at the view's centre, through the activity's window, so a cover above the view takes it. */
    private fun tap(view: View) {
        // Window coordinates of the view's centre, sent to the decor view so whichever view lies
        // on top receives the touch.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        // Runs the click that the up event posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newUserDialogStartsGuideThatAdvancesAndReportsItsSteps() {
        // A new user at guide step 0 first sees NewUserDialog.
        open(guide = true, newUser = true) { put("new_user_guide", 0) }
        val b = home.mBinding
        waitUntil { NewUserDialog.instance.view != null }
        val dialog = NewUserDialog.instance.requireView()
        assertEquals(listOf("1000", "Watch a video to earn more"), listOf(R.id.tv_money, R.id.tv_money_d).map { dialog.findViewById<TextView>(it).text.toString() })
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming reports guide step 3 and behavior type 169, and shows the first guide cover.
        waitUntil { guideSteps() == listOf("3") && sent("/api/behavior").any { it.get("type") == "169" } }
        assertEquals(View.VISIBLE, b.clGuidHomeNewTaskCenter.visibility)

        // Tapping the lit task reports step 5 and shows the task-list cover.
        tap(b.clGuidHomeNewTaskCenterLight)
        waitUntil { guideSteps() == listOf("3", "5") }
        assertEquals(View.VISIBLE, b.clGuidHomeTask.visibility)

        // back from the first task, the server's step (5) leads on
        screen.pause().stop().restart().start().resume()
        // After the restart, step 7 is reported and the next hint shows.
        waitUntil { guideSteps() == listOf("3", "5", "7") }
        assertEquals(main.getString(R.string.guid_hint_04_04), b.tvGuideHome04.text)
        Thread.sleep(600)
        tap(b.clGuidHomeNewTaskCenterLight)
        // The next tap reports step 8 and shows the wallet cover.
        waitUntil { guideSteps() == listOf("3", "5", "7", "8") }
        assertEquals(View.VISIBLE, b.clGuideHome01.visibility)

        tap(b.wallet)
        // Tapping the wallet sends one welfare request, selects the fifth tab, sets the guide to
        // 10 and hides the cover.
        waitUntil { sent("/api/game2_tixian_welfare").size == 1 && main.mBinding.fiveText.isSelected }
        assertEquals(10, Constant.newUserGuide)
        assertEquals(View.GONE, b.clGuideHome01.visibility)
    }
}
