/*
 * Runs the home tab: the balance and money header, a paged task list, a horizontal strip of
 * new-user tasks, a notice flipper and the overlays of a stepwise new-user guide. onCreateView
 * inflates the binding and calls init, which binds both adapters to the `tasks` and `tasksNew`
 * lists, sets up the guide overlays and subscribes to LiveEventBus events. onResume then reloads
 * data when Constant.isRefreshTab1 is set. Server replies arrive in requestNet callbacks that
 * change those same lists in place and call notifyDataSetChanged. The guide step lives in
 * Constant.newUserGuide, and most click handlers check it before they act. Three CountDownTimers
 * and a Handler drive countdown labels, a balance animation and placement retries, and
 * onDestroyView cancels them.
 */
package www.mg.minigm.main.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.galvedex.sdk.GalveDexSDK
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseFragment
import www.mg.minigm.bean.DataChange
import www.mg.minigm.bean.HomeGuidEvent
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.bean.HomeMyNoticeEvent
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.bean.NetworkState
import www.mg.minigm.bean.NewUserTaskRewardList
import www.mg.minigm.bean.SocketReceiveBean
import www.mg.minigm.bean.SocketReceiveEvent
import www.mg.minigm.bean.TaskIndex
import www.mg.minigm.bean.UiState
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.bean.UserVideoCheck
import www.mg.minigm.databinding.FgMainBinding
import www.mg.minigm.databinding.ItemHomeNewTaskBinding
import www.mg.minigm.databinding.ItemMainTaskBinding
import www.mg.minigm.databinding.ItemMainTaskTagBinding
import www.mg.minigm.dialog.NewUserDialog
import www.mg.minigm.dialog.UpdateDialog
import www.mg.minigm.ext.addNoticeRows
import www.mg.minigm.ext.changeUrl
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.ext.toChangeLength
import www.mg.minigm.main.ui.VideoActivity
import www.mg.minigm.main.ui.WithdrawalHistoryActivity
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.CusLinearLayoutManager
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.recycleview.CommonAdapter
import www.mg.minigm.web.WebViewActivity

/**
 * The MaxAdViewAdListener callbacks at the end of the class have empty bodies, so ad events leave
 * the screen unchanged.
 */
class MainFragment : KtBaseFragment(), MaxAdViewAdListener {
    /**
     * Assigned in onCreateView before init runs; every method below that reaches a view goes
     * through it.
     */
    lateinit var mBinding: FgMainBinding
    /**
     * Set only by the refresh in onResume; getNewUserTask reads new_reward and smail_reward from
     * it for the new-user dialog, so both are null if that refresh has not yet returned.
     */
    var userInfo: UserInfo? = null
    /**
     * The rvHome adapter holds this exact list, so getHome must clear and append in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    var tasks = mutableListOf<TaskIndex>()
    /**
     * Backing list of the rvNewTask adapter; getNewUserTask rebuilds it in place on each reply.
     */
    var tasksNew = mutableListOf<NewUserTaskRewardList>()
    /**
     * True when the server's task_unlock is exactly "0"; the row binder then shows the lock layer
     * on every row except position 0.
     */
    private var isShowLock = false

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle; all its data comes from requests
         * and Constant.
         */
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and no parent, so the container is only used
        // by the fragment manager when it attaches the returned root.
        mBinding = FgMainBinding.inflate(layoutInflater)
        // init needs mBinding assigned, so it must stay after the inflate.
        init()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Shows the cached strings right away so the header is not blank while a refresh runs; the
        // static views are shown and the animated ones hidden until new values differ.
        mBinding.balance01.text = Constant.balanceStr
        mBinding.balance01.visibility = View.VISIBLE
        mBinding.balance.visibility = View.GONE

        mBinding.money01.text = Constant.moneyStr
        mBinding.money01.visibility = View.VISIBLE
        mBinding.money.visibility = View.GONE

        // A null or non-numeric cached balance gives progress 0.
        mBinding.progressBar4.progress = Constant.balanceStr?.toIntOrNull() ?: 0
        if (Constant.isRefreshTab1) {
            // Cleared before the requests start, so later resumes skip this block until the flag
            // is set again.
            Constant.isRefreshTab1 = false
            loading.show()
            fullUserInfo {
                userInfo = it
                // An unchanged balance is written to the static view; a changed one goes to the
                // animated view. For "1250" the speed array gets four entries, one per character,
                // each from ToolUtils.getNum(7, 18).
                if (Constant.balanceStr == it.balance) {
                    mBinding.balance01.text = it.balance
                    mBinding.balance01.visibility = View.VISIBLE
                    mBinding.balance.visibility = View.GONE
                } else {
                    mBinding.balance01.visibility = View.GONE
                    mBinding.balance.visibility = View.VISIBLE
                    mBinding.balance.text = it.balance
                    mBinding.balance.setSpeeds(IntArray(mBinding.balance.text.length) {
                        ToolUtils.getNum(7, 18)
                    })
                    mBinding.balance.start()
                }
                if (Constant.moneyStr == it.money) {
                    mBinding.money01.text = it.money
                    mBinding.money01.visibility = View.VISIBLE
                    mBinding.money.visibility = View.GONE
                } else {
                    mBinding.money01.visibility = View.GONE
                    mBinding.money.visibility = View.VISIBLE
                    mBinding.money.text = it.money
                    mBinding.money.setSpeeds(IntArray(mBinding.money.text.length) {
                        ToolUtils.getNum(7, 18)
                    })
                    mBinding.money.start()
                }
                // Cached only after the comparison above, so the next refresh compares against
                // this reply's money.
                Constant.moneyStr = it.money
                // Only the exact string "0" shows the bare "≈"; null or "" still gets the currency
                // suffix appended.
                if (it.balance == "0") {
                    mBinding.about.text = "≈"
                } else {
                    mBinding.about.text = "≈" + it.money_fuhao_res
                }
                // Constant.balanceStr still holds the previous value here; it is only overwritten
                // further down.
                if (Constant.balanceStr == it.balance) {
                    mBinding.tvBalance.text = it.balance
                    mBinding.tvBalance.visibility = View.VISIBLE
                    mBinding.tvBalanceRand.visibility = View.GONE
                } else {
                    mBinding.tvBalance.visibility = View.GONE
                    mBinding.tvBalanceRand.visibility = View.VISIBLE
                    mBinding.tvBalanceRand.text = it.balance
                    mBinding.tvBalanceRand.setSpeeds(IntArray(mBinding.tvBalanceRand.text.length) {
                        ToolUtils.getNum(7, 18)
                    })
                    mBinding.tvBalanceRand.start()
                }
                // The progress maximum comes from first_jf; null or non-numeric gives 0.
                mBinding.progressBar4.max = it.first_jf?.toIntOrNull() ?: 0
                mBinding.tvTotalPro.text = it.first_jf
                // With no balance, the progress bar and the animated label show new_reward, and
                // new_reward is cached as the balance. For example, balance "0" with new_reward
                // "500" caches "500", so the next refresh sees "0" ≠ "500" and takes the animated
                // path again.
                if (it.balance == null || it.balance == "" || it.balance == "0") {
                    mBinding.progressBar4.progress =
                        it.new_reward?.toIntOrNull() ?: 0
                    mBinding.tvBalanceRand.text = it.new_reward
                    mBinding.tvBalance.visibility = View.GONE
                    mBinding.tvBalanceRand.visibility = View.VISIBLE
                    Constant.balanceStr = it.new_reward
                    mBinding.tvBalanceRand.setSpeeds(IntArray(mBinding.tvBalanceRand.text.length) {
                        ToolUtils.getNum(7, 18)
                    })
                    mBinding.tvBalanceRand.start()
                } else {
                    mBinding.progressBar4.progress = it.balance?.toIntOrNull() ?: 0
                    Constant.balanceStr = it.balance
                }
                FirebaseAnalytics.getInstance(requireContext()).setUserId(it.uid.toString())
                LiveEventBus.get(HomeMyNoticeEvent::class.java).post(HomeMyNoticeEvent(it.msg_is_read))
                // These listeners are set again on each refresh. While the guide is active
                // (MyApplication.getUserGuid()) and the step is below 2, taps do nothing.
                mBinding.llHistory.clickWithTrigger {
                    if (MyApplication.getUserGuid() && (Constant.newUserGuide ?: 0) < 2) {
                        return@clickWithTrigger
                    }
                    WithdrawalHistoryClick(this)(it)
                }
                mBinding.llHistory01.clickWithTrigger {
                    if (MyApplication.getUserGuid() && (Constant.newUserGuide ?: 0) < 2) {
                        return@clickWithTrigger
                    }
                    WithdrawalHistoryLinearClick(this)(it)
                }
                mBinding.wallet.clickWithTrigger {
                    walletClicked()
                }
                // With the guide active, the server step is taken only while the local step is
                // below 10, so a guide already finished here is not reopened by the server value;
                // with the guide off the step is pinned at 10.
                if (MyApplication.getUserGuid()) {
                    if ((Constant.newUserGuide ?: 0) < 10) {
                        Constant.newUserGuide = it.new_user_guide
                    }
                } else {
                    Constant.newUserGuide = 10
                }
                // Stored before the rebinding below so the row binder places in-list ad rows from
                // this reply's flag.
                checkVersionFlag = it.check_version_flag
                // Only a finished guide (step 10 or more) dismisses the loading view here and runs
                // the version check; during the guide the loading view stays until
                // getNewUserTask's reply dismisses it.
                if ((Constant.newUserGuide ?: 0) > 9) {
                    Constant.count = 1
                    loading.dismiss()
                    // The GalveDex entrance and the in-list ads (see the adapter) are both tied to
                    // check_version_flag == 2.
                    if (it.check_version_flag != null && it.check_version_flag == 2) {
                        showGalveDexPlacement()
                    }
                    version()
                }
                // The value is in seconds; countDown1 converts it to milliseconds, and zero or
                // null starts no timer.
                new_user_reward_down_time = it.new_userreward_down_time
                if ((new_user_reward_down_time ?: 0L) > 0L) {
                    countDown1(new_user_reward_down_time ?: 0L)
                }
                // Hides every overlay first; getNewUserTask then decides which guide step to show
                // again.
                LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))
                getNewUserTask()
                // Exactly "0" locks the rows; any other value, null included, unlocks them.
                if (it.task_unlock == "0") {
                    isShowLock = true
                } else {
                    isShowLock = false
                }
                // Rebinding makes the rows read the new isShowLock and checkVersionFlag.
                mBinding.rvHome.adapter?.notifyDataSetChanged()
            }
            // Runs at the same time as the user request above, not after it; page 1 makes getHome
            // clear the list.
            page = 1
            getHome()
            // A positive down_time (seconds) shows the small-withdrawal label and starts its
            // countdown; zero or less hides the label.
            requestNet({
                it.get_user_withdrawal(
                    HttpUtils.getRequestBody(
                        hashMapOf(
                            "channel" to "minigame_2",
                            "version" to ToolUtils.getAppVersionName(requireContext()),
                            "versionCode" to ToolUtils.getAppVersionCode(requireContext())
                        )
                    )
                )
            }, { isOk, baseResponse ->
                if (isOk && baseResponse.data != null) {
                    if ((baseResponse.data?.down_time ?: 0) > 0) {
                        mBinding.tvSmallWithdrawal.visibility = View.VISIBLE
                        baseResponse.data?.down_time?.toLong()?.let { countDown(it) }
                    } else {
                        mBinding.tvSmallWithdrawal.visibility = View.GONE
                    }
                }
            })
        }
        // Reloaded on every resume, whether or not the flag above was set; old rows are removed
        // before new ones are added.
        requestNet({
            it.get_scroll_v1(HttpUtils.getRequestBody(
                hashMapOf(
                    "channel" to "minigame_2",
                    "version" to ToolUtils.getAppVersionName(requireContext()),
                    "versionCode" to ToolUtils.getAppVersionCode(requireContext())
                )
            ))
        }, { isOk, baseResponse ->
            if (isOk) {
                if (baseResponse.data != null) {
                    mBinding.viewFlipper.removeAllViews()
                    mBinding.viewFlipper.addNoticeRows(requireContext(), baseResponse.data)
                    // A tap opens the withdrawal history only when the row showing at that moment
                    // has its "more" icon visible.
                    mBinding.viewFlipper.setOnClickListener {
                        val itemView = mBinding.viewFlipper.currentView
                        if (itemView.findViewById<ImageView>(R.id.iv_notice_more).visibility == View.VISIBLE) {
                            WithdrawalHistoryActivity.goto_(requireActivity())
                        }
                    }
                }
            } else {
                // On a failed request the server message is shown and the flipper keeps its
                // previous rows.
                showT(baseResponse.msg)
            }
        })
        // Counter kept by MyApplication: at 4 the heartbeats are sent and it resets to 1,
        // otherwise it goes up by one. After init sends at 0, the counter goes 1, 2, 3, 4 over the
        // next resumes, so the heartbeats then repeat on every fourth resume.
        if (MyApplication.getNum() == 4) {
            upDevice1()
            upDevice2()
            MyApplication.saveNum(1)
        } else {
            MyApplication.saveNum(MyApplication.getNum() + 1)
        }
    }

    private fun walletClicked() {
        // During the guide, wallet taps are ignored until step 2. Otherwise both paths run
        // GuideHomeClick.
        if (MyApplication.getUserGuid()) {
            if ((Constant.newUserGuide ?: 0) < 2) {
                return
            }
            GuideHomeClick(this)(mBinding.wallet)
        } else {
            GuideHomeClick(this)(mBinding.wallet)
        }
    }

    /**
     * 初始化
     */
    fun init() {
        // Vertical main task list.
        mBinding.rvHome.layoutManager = CusLinearLayoutManager(
            requireActivity(),
            RecyclerView.VERTICAL,
            false
        )
        // The binder below runs for each row; rows recycle their views, so each visibility the
        // binder uses is set on every bind.
        mBinding.rvHome.adapter = CommonAdapter(
            requireActivity(),
            ItemMainTaskBinding::class.java,
            tasks
        ) { binding: ItemMainTaskBinding, data: TaskIndex, position: Int ->
            // ----------条目-------------------start
            if (isShowLock) {
                if (position > 0) {
                    binding.llLock.visibility = View.VISIBLE
                } else {
                    binding.llLock.visibility = View.GONE
                }
            } else {
                binding.llLock.visibility = View.GONE
            }
            // With the guide active, a lock tap reports behavior 14 only after step 5; with the
            // guide off it always reports.
            binding.llLock.clickWithTrigger {
                if (MyApplication.getUserGuid()) {
                    if ((Constant.newUserGuide ?: 0) > 5) {
                        behavior(14)
                    }
                } else {
                    behavior(14)
                }
            }
            // With flag 2, rows 2, 10, 18 and so on (position % 8 == 2) host an ad. Each bind
            // removes the old view and creates and loads a new MaxAdView.
            if (checkVersionFlag != null && checkVersionFlag == 2) {
                if (position % 8 == 2) {
                    binding.llAdView.visibility = View.VISIBLE
                    binding.llAdView.removeAllViews()
                    val adView = MaxAdView("YOUR_MAX_AD_UNIT_ID", requireContext())
                    adView.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    binding.llAdView.addView(adView)
                    adView.loadAd()
                } else {
                    binding.llAdView.visibility = View.GONE
                }
            }
            binding.name.text = data.name
            binding.appName.text = data.app_name
            binding.coin.text = data.reward.toChangeLength()
            // Rounded corners of 30 pixels; the app logo shows while loading and on error.
            Glide.with(requireActivity()).load(data.icon)
                .error(R.mipmap.ic_logo).placeholder(R.mipmap.ic_logo)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                .into(binding.img)

            // After the guide, only the first row shows the hand animation; during the guide each
            // task's own isShowHand decides.
            if ((Constant.newUserGuide ?: 0) > 9) {
                if (position == 0) {
                    binding.itemIvGif.visibility = View.VISIBLE
                    Glide.with(requireActivity()).asGif().load(R.drawable.hand_click)
                        .into(binding.itemIvGif)
                } else {
                    binding.itemIvGif.visibility = View.GONE
                }
            } else {
                if (data.isShowHand) {
                    binding.itemIvGif.visibility = View.VISIBLE
                    Glide.with(requireActivity()).asGif().load(R.drawable.hand_click)
                        .into(binding.itemIvGif)
                } else {
                    binding.itemIvGif.visibility = View.GONE
                }
            }

            binding.rvTag.layoutManager = LinearLayoutManager(
                requireActivity(),
                RecyclerView.HORIZONTAL,
                false
            )
            // The labels are copied into a fresh list per bind. A tag adapter is set only when
            // task_label_res is non-null.
            val list = arrayListOf<String>()
            data.task_label_res?.let {
                list.addAll(it)
                binding.rvTag.adapter = CommonAdapter(
                    requireActivity(),
                    ItemMainTaskTagBinding::class.java,
                    list
                ) { tag: ItemMainTaskTagBinding, text: String, at: Int ->
                    TaskTagBinder(tag, text, at)
                }
            }

            // With the guide active, taps are ignored through step 5, the same limit the lock tap
            // uses.
            binding.body.clickWithTrigger {
                if (MyApplication.getUserGuid()) {
                    if ((Constant.newUserGuide ?: 0) <= 5) {
                        return@clickWithTrigger
                    }
                }
                OpenTaskPage(this, data)(it)
            }
            // ----------条目-------------------end
        }

        // Horizontal strip for the new-user tasks in `tasksNew`.
        mBinding.rvNewTask.layoutManager = CusLinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )
        mBinding.rvNewTask.adapter = CommonAdapter(
            requireActivity(),
            ItemHomeNewTaskBinding::class.java,
            tasksNew
        ) { binding: ItemHomeNewTaskBinding, data: NewUserTaskRewardList, position: Int ->
            binding.tvItemMoney.text = data.reward
            // The task name picks the background, hint colour and hint text.
            when (data.name) {
                "game" -> {
                    binding.clItemContent.setBackgroundResource(R.mipmap.bg_new_task_home_2)
                    binding.tvItemHint.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_3246AA
                        )
                    )
                    // A game item's hint depends on condition being exactly 1.
                    if (data.condition != null && data.condition == 1) {
                        binding.tvItemHint.text = getString(R.string.new_task_item_02)
                    } else {
                        binding.tvItemHint.text = getString(R.string.new_task_item_05)
                    }
                }

                "video" -> {
                    binding.clItemContent.setBackgroundResource(R.mipmap.bg_new_task_home_1)
                    binding.tvItemHint.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FE8717
                        )
                    )
                    binding.tvItemHint.text = getString(R.string.new_task_item_01)
                }

                "dayli" -> {
                    binding.clItemContent.setBackgroundResource(R.mipmap.bg_new_task_home_3)
                    binding.tvItemHint.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_960FBC
                        )
                    )
                    binding.tvItemHint.text = getString(R.string.new_task_item_03)
                }

                "tixian" -> {
                    binding.clItemContent.setBackgroundResource(R.mipmap.bg_new_task_home_4)
                    binding.tvItemHint.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_267F1E
                        )
                    )
                    binding.tvItemHint.text = getString(R.string.new_task_item_04)
                }
            }
            // Status "0" shows the go button and "1" the receive button; any other value, null
            // included, shows the complete state.
            when (data.status) {
                "0" -> {
                    binding.tvItemGo.setBackgroundResource(R.drawable.bg_4284fe_20)
                    binding.tvItemGo.text = getString(R.string.go)
                }

                "1" -> {
                    binding.tvItemGo.setBackgroundResource(R.drawable.bg_ff9900_20)
                    binding.tvItemGo.text = getString(R.string.receive)
                }

                else -> {
                    binding.tvItemGo.setBackgroundResource(R.drawable.bg_c2c2c2_20)
                    binding.tvItemGo.text = getString(R.string.complete)
                }
            }
            // With the guide active, taps pass only when the step is null, 0, 1 or 2. For step 3
            // the first test holds and 3 ≠ 2, so the tap returns; step 2 passes.
            binding.clItemContent.clickWithTrigger {
                if (MyApplication.getUserGuid()) {
                    if (Constant.newUserGuide != null && Constant.newUserGuide != 0 && Constant.newUserGuide != 1) {
                        if ((Constant.newUserGuide ?: 0) != 2) {
                            return@clickWithTrigger
                        }
                    }
                }
                // Only to-do items report a behavior. A game item with condition 1 reports 173 then
                // 15, in that order.
                if (data.status == "0") {
                    if (data.name == "game" && data.condition == 1) {
                        behavior(173)
                        behavior(15)
                    } else {
                        behavior(14)
                    }
                }
                // Runs for every status once the behavior report above is done.
                TaskItemClick(data, this, mBinding, position)(it)
            }
        }

        // Pull-to-refresh restarts at page 1, which clears the list; load-more asks for the next
        // page and appends.
        mBinding.smartRefresh.setOnRefreshListener {
            page = 1
            getHome()
        }
        mBinding.smartRefresh.setOnLoadMoreListener {
            page++
            getHome()
        }
        // Load-more stays off until getHome receives a full page.
        mBinding.smartRefresh?.setEnableLoadMore(false)
        // Returning true consumes the touch, so both lists ignore scrolls and taps while a task
        // page is loading and `tasks` may have just been cleared.
        mBinding.rvHome.setOnTouchListener { _, _ -> mIsRefreshing }
        mBinding.rvNewTask.setOnTouchListener { _, _ -> mIsRefreshing }

        //****************************新手引导**************************start
        mBinding.viewGuideHome0301.setOnClickListener { }
        // Empty listeners make these overlay views take taps so that the content beneath them gets
        // none.
        mBinding.view01.setOnClickListener { }
        mBinding.llGuidHomeTask01.setOnClickListener { }
        mBinding.clGuidHomeNewTask01.setOnClickListener { }
        mBinding.clGuidHomeNewTask03.setOnClickListener { }
        mBinding.clGuidHomeNewTaskCenter01.setOnClickListener { }
        mBinding.clGuidHomeNewTaskCenter03.setOnClickListener { }
        mBinding.viewGuidNewTask01.setOnClickListener { }
        mBinding.viewGuidNewTask02.setOnClickListener { }
        mBinding.viewGuidNewTaskCenter01.setOnClickListener { }
        mBinding.viewGuidNewTaskCenter02.setOnClickListener { }
        mBinding.llGuidHomeTask02.setOnClickListener { }
        // The highlighted task in the guide reports its events and behaviors, hides the overlays,
        // then opens the first task in the web view.
        mBinding.llGuideHomeLightTask.clickWithTrigger {
            requireContext().fireBaseEvent("EZ3007")
            Constant.redDot = true
            behavior(173)
            behavior(15)
            LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))
            // If the task list has not loaded yet, nothing opens; the events and behaviors above
            // are still sent.
            if (tasks.size > 0) {
                val data = tasks.get(0)
                WebViewActivity.goto_(requireActivity(), Bundle().apply {
                    putString("no", data.no)
                    putString("url", data.type.changeUrl())
                    putBoolean("isHome", true)
                    putString("title", data.app_name)
                })
            }
        }
        mBinding.clGuidHomeNewTaskCenterLight.clickWithTrigger {
            // Only steps 0, 1, 2, 5, 7 and 9 pass; null or any other step returns. Steps 5 and 7
            // move on to guide event 8, and steps 0 to 2 move on to event 3.
            if (Constant.newUserGuide == null || (Constant.newUserGuide != 0 && Constant.newUserGuide != 1 && Constant.newUserGuide != 2 && Constant.newUserGuide != 5 && Constant.newUserGuide != 7 && Constant.newUserGuide != 9)) return@clickWithTrigger
            // Step 9 is the last. It marks the guide finished (10), shows the GalveDex entrance and
            // switches to tab 3.
            if (Constant.newUserGuide == 9) {
                requireContext().fireBaseEvent("EZ4038")
                requireContext().fireBaseEvent("EZ4041")
                Constant.newUserGuide = 10
                requestNet(UserGuideStep10Request(this), UserGuideStep10Callback)
                showGalveDexPlacement()
                LiveEventBus.get(HomeGuidHideEvent::class.java)
                    .post(HomeGuidHideEvent(true))
                LiveEventBus.get(HomeTabEvent::class.java)
                    .post(HomeTabEvent(3))
            } else if (Constant.newUserGuide == 7) {
                requireContext().fireBaseEvent("EZ4038")
                requireContext().fireBaseEvent("EZ4040")
                LiveEventBus.get(HomeGuidHideEvent::class.java)
                    .post(HomeGuidHideEvent(true))
                LiveEventBus.get(HomeGuidEvent::class.java)
                    .post(HomeGuidEvent(8))
            } else if (Constant.newUserGuide == 5) {
                requireContext().fireBaseEvent("EZ4038")
                requireContext().fireBaseEvent("EZ4040")
                LiveEventBus.get(HomeGuidHideEvent::class.java)
                    .post(HomeGuidHideEvent(true))
                LiveEventBus.get(HomeGuidEvent::class.java)
                    .post(HomeGuidEvent(8))
            } else {
                requireContext().fireBaseEvent("EZ4038")
                LiveEventBus.get(HomeGuidHideEvent::class.java)
                    .post(HomeGuidHideEvent(true))
                LiveEventBus.get(HomeGuidEvent::class.java)
                    .post(HomeGuidEvent(3))
            }
        }
        // The highlighted new-task card opens the video screen and hides the overlays, with no
        // step check.
        mBinding.clGuidHomeNewTaskLight.clickWithTrigger {
            requireContext().fireBaseEvent("EZ4036")
            VideoActivity.goto_(requireActivity())
            LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))
        }

        // Maps a guide step to its overlay and the request sent for it: 0 to 2 the centre card
        // with hint 03, 3 or 4 the task overlay, 5 or 7 the centre card with hint 04_04, and 8 the
        // first overlay. Any other index, including the 10 sent when the guide is off, shows
        // nothing.
        LiveEventBus.get(HomeGuidEvent::class.java)
            .observe(viewLifecycleOwner) {
                if (it.index in 0..2) {
                    mBinding.viewGuideHome0301.visibility = View.VISIBLE
                    mBinding.clGuidHomeNewTaskCenter.visibility = View.VISIBLE
                    mBinding.tvGuideHome04.text = getString(R.string.guid_hint_03)
                    requestNet(UserGuideStep3Request(this), UserGuideStep3Callback)
                } else if (it.index == 3 || it.index == 4) {
                    mBinding.clGuidHomeTask.visibility = View.VISIBLE
                    mBinding.ivGif03.visibility = View.VISIBLE
                    mBinding.viewGuideHome0301.visibility = View.VISIBLE
                    requestNet(UserGuideStep5Request(this), UserGuideStep5Callback)
                } else if (it.index == 5 || it.index == 7) {
                    mBinding.viewGuideHome0301.visibility = View.VISIBLE
                    mBinding.clGuidHomeNewTaskCenter.visibility = View.VISIBLE
                    mBinding.tvGuideHome04.text = getString(R.string.guid_hint_04_04)
                    requestNet(UserGuideStep7Request(this), UserGuideStep7Callback)
                } else if (it.index == 8) {
                    mBinding.clGuideHome01.visibility = View.VISIBLE
                    requestNet(UserGuideStep8Request(this), UserGuideStep8Callback)
                }
            }
        // Hides all five overlay groups; a false isRefresh leaves them as they are.
        LiveEventBus.get(HomeGuidHideEvent::class.java)
            .observe(viewLifecycleOwner) {
                if (it.isRefresh) {
                    mBinding.clGuideHome01.visibility = View.GONE
                    mBinding.viewGuideHome0301.visibility = View.GONE
                    mBinding.clGuidHomeNewTask.visibility = View.GONE
                    mBinding.clGuidHomeNewTaskCenter.visibility = View.GONE
                    mBinding.clGuidHomeTask.visibility = View.GONE
                }
            }
        //****************************新手引导**************************end

        // 余额变动的推送到达后刷新用户信息
        LiveEventBus.get(SocketReceiveEvent::class.java)
            .observe(viewLifecycleOwner) {
                // The push payload is parsed as JSON. Only types "2" and "15" reload the user, 200
                // ms later through a post on tvBalance.
                if (it.data?.isNotEmpty() == true) {
                    val bean = Gson().fromJson(it.data, SocketReceiveBean::class.java)
                    if (bean.type == "2" || bean.type == "15") {
                        mBinding.tvBalance.postDelayed({
                            getUser()
                        }, 200)
                    }
                }
            }

        // A notice tap reports behavior 20; the flipper has its own listener set in onResume.
        mBinding.llNotice.setOnClickListener {
            behavior(20)
        }

        // Sent once per view creation with flag 2; UserVideoCheckCallback handles the reply.
        requestNet({
            it.user_video_check(
                HttpUtils.getRequestBody(
                    hashMapOf(
                        "channel" to "minigame_2",
                        "flag" to 2,
                        "version" to ToolUtils.getAppVersionName(requireContext()),
                        "versionCode" to ToolUtils.getAppVersionCode(requireContext())
                    )
                )
            )
        }, UserVideoCheckCallback)

        // A counter of 0 sends all three heartbeats here, including the one with gaid; onResume
        // then moves the counter to 1.
        if (MyApplication.getNum() == 0) {
            upDevice3(MyApplication.getGaid())
            upDevice2()
            upDevice1()
        }
        // The same hand animation loads into the four guide images.
        Glide.with(requireActivity()).asGif().load(R.drawable.hand_click).into(mBinding.ivGif01)

        Glide.with(requireActivity()).asGif().load(R.drawable.hand_click).into(mBinding.ivGif03)
        Glide.with(requireActivity()).asGif().load(R.drawable.hand_click).into(mBinding.ivGif04)
        Glide.with(requireActivity()).asGif().load(R.drawable.hand_click).into(mBinding.ivGif05)

    }

    // 更新设备
    private fun upDevice3(gaid: String?) {
        // The reply is ignored in all three heartbeat calls; gaid may be null and is sent as
        // given.
        requestNet({
            it.heartbeat3(HttpUtils.getRequestBody(hashMapOf("gaid" to gaid)))
        }, { _, _ ->

        })
    }

    // 更新设备
    private fun upDevice1() {
        requestNet({
            it.heartbeat1(HttpUtils.getRequestBody(hashMapOf("channel" to "minigame_2")))
        }, { _, _ ->

        })
    }

    // 更新设备
    private fun upDevice2() {
        requestNet({
            it.heartbeat2(HttpUtils.getRequestBody(hashMapOf("channel" to "minigame_2")))
        }, { _, _ ->

        })
    }

    /**
     * True while a task page request is open; the touch listeners on both lists read it.
     */
    private var mIsRefreshing = false

    /**
     * 首页任务列表
     */
    fun getHome() {
        // Set before the request and cleared on both success and failure, so touches unblock
        // either way.
        mIsRefreshing = true
        if (page == 1) {
            // Page 1 empties the list before the reply comes, and the touch block covers that gap.
            tasks.clear()
        }
        requestNet({
            it.taskIndex(HttpUtils.getRequestBody(hashMapOf("page" to page, "limit" to pageSize, "channel" to "minigame_2", "version" to ToolUtils.getAppVersionName(requireContext()), "versionCode" to ToolUtils.getAppVersionCode(requireContext()))))
        }, { isOk, baseResponse ->
            if (isOk) {
                mIsRefreshing = false
                if (baseResponse.data != null) {
                    // Appends the page. load-more is enabled only when the reply is a full page:
                    // with a pageSize of 10, a reply of 10 rows enables it and one of 7 disables
                    // it.
                    tasks.addAll(baseResponse.data!!)
                    mBinding.rvHome.adapter?.notifyDataSetChanged()
                    mBinding.smartRefresh?.setEnableLoadMore(baseResponse.data?.size == pageSize)
                }
            } else {
                mIsRefreshing = false
            }
        })
    }

    /**
     * 新手任务
     */
    private var new_user_reward_down_time: Long? = null
    /**
     * loading is dismissed on every reply. Data with rows shows the strip and may start the guide;
     * empty data or a failed request hides the strip, sends a guide request and hides the
     * overlays.
     */
    private fun getNewUserTask() {
        requestNet({
            it.new_user_task_reward(HttpUtils.getRequestBody(hashMapOf("channel" to "minigame_2", "version" to ToolUtils.getAppVersionName(requireContext()), "versionCode" to ToolUtils.getAppVersionCode(requireContext()))))
        }, { isOk, baseResponse ->
            loading.dismiss()
            if (isOk) {
                if (baseResponse.data != null && baseResponse.data.orEmpty().size > 0) {
                    // A first-time user gets the new-user dialog once, because the flag is cleared
                    // before showing it. Its confirm or close runs NewUserCompleteAction, which
                    // starts the guide at step 1 and refreshes the user.
                    if (!MyApplication.getIsNewUser()) {
                        // For a returning user with the guide active and the step below 10, the
                        // current step is sent to the HomeGuidEvent observer, which shows that
                        // step's overlay.
                        if (MyApplication.getUserGuid()) {
                            if ((Constant.newUserGuide ?: 0) < 10) {
                                LiveEventBus.get(HomeGuidEvent::class.java)
                                    .post(HomeGuidEvent(Constant.newUserGuide))
                            }
                        } else {
                            // With the guide off, event 10 shows no overlay, and UserGuideRequest1
                            // is sent with GuideHideNotifier1.
                            LiveEventBus.get(HomeGuidEvent::class.java)
                                .post(HomeGuidEvent(10))
                            requestNet(UserGuideRequest1(this), GuideHideNotifier1)
                        }
                    } else {
                        MyApplication.saveIsNewUser(false)
                        NewUserDialog.getInstance()
                            .setConfirmParam(
                                UserVideoCheck(
                                    small_money = userInfo?.new_reward,
                                    small_money_b = userInfo?.smail_reward
                                )
                            )
                            .setEventListener {
                                NewUserCompleteAction(this)()
                            }
                            .showF(childFragmentManager)
                    }
                    mBinding.clNewVideo.visibility = View.VISIBLE
                    // Rebuilt on every reply, so no entry from an earlier reply stays.
                    tasksNew.clear()
                    // Before step 3, the game item with condition 1 is moved to index 1. For
                    // example, [video, game(c=1), dayli] becomes [video, dayli], then [video,
                    // game, dayli]. When it is the only item, it goes to index 0.
                    if ((Constant.newUserGuide ?: 0) < 3) {
                        baseResponse.data?.forEach {
                            if (it.name != "game" || (it.condition == null || it.condition != 1)) {
                                tasksNew.add(it)
                            }
                        }
                        baseResponse.data?.firstOrNull {
                            it.name == "game" && (it.condition != null && it.condition == 1)
                        }?.let {
                            tasksNew.add(minOf(1, tasksNew.size), it)
                        }
                        mBinding.rvNewTask.adapter?.notifyDataSetChanged()
                    } else if (Constant.newUserGuide == 7 || Constant.newUserGuide == 8 || Constant.newUserGuide == 5) {
                        tasksNew.clear()
                        baseResponse.data?.forEach {
                            if (it.name != "tixian") {
                                tasksNew.add(it)
                            }
                        }
                        baseResponse.data?.firstOrNull {
                            it.name == "tixian"
                        }?.let {
                            tasksNew.add(minOf(1, tasksNew.size), it)
                        }
                        mBinding.rvNewTask.adapter?.notifyDataSetChanged()
                    } else {
                        // Steps 3, 4, 6 and 9 or more keep the server order.
                        baseResponse.data?.let {
                            tasksNew.addAll(it)
                        }
                        mBinding.rvNewTask.adapter?.notifyDataSetChanged()
                    }
                    // Returns the strip to its start after it is rebuilt.
                    mBinding.rvNewTask.scrollToPosition(0)
                } else {
                    mBinding.clNewVideo.visibility = View.GONE
                    requestNet(UserGuideRequest2(this), GuideHideNotifier2)
                    LiveEventBus.get(HomeGuidHideEvent::class.java)
                        .post(HomeGuidHideEvent(true))
                }
            } else {
                mBinding.clNewVideo.visibility = View.GONE
                requestNet(UserGuideRequest3(this), GuideHideNotifier3)
                LiveEventBus.get(HomeGuidHideEvent::class.java)
                    .post(HomeGuidHideEvent(true))
            }
        })
    }

    /**
     * Runs when the update dialog reports its event and reloads the new-user tasks.
     */
    private fun getUserAfterDialog() {
        getNewUserTask()
    }

    /**
     * 新手任务-提现福利更新
     */
    internal fun game2_tixian_welfare() {
        requestNet({
            it.game2_tixian_welfare(
                HttpUtils.getRequestBody(
                    hashMapOf(
                        "channel" to "minigame_2",
                        "version" to ToolUtils.getAppVersionName(requireContext()),
                        "versionCode" to ToolUtils.getAppVersionCode(requireContext())
                    )
                )
            )
        }, { _, _ ->
            getNewUserTask()
        })
    }

    /**
     * 升级管理
     */
    private var checkVersionFlag: Int? = null
    /**
     * Called only from the onResume refresh once the guide has finished.
     */
    private fun version() {
        requestNet({
            it.version(
                HttpUtils.getRequestBody(
                    hashMapOf(
                        "channel" to "minigame_2",
                        "version" to ToolUtils.getAppVersionName(requireContext()),
                        "versionCode" to ToolUtils.getAppVersionCode(requireContext())
                    )
                )
            )
        }, { isOk, baseResponse ->
            if (isOk && baseResponse.data != null) {
                // The dialog is shown only when a download url is present and the returned version
                // differs from the installed version name.
                if ((baseResponse.data?.url ?: "").length > 0) {
                    // A plain string comparison: any difference from the installed version name,
                    // older or newer, shows the dialog.
                    if (baseResponse.data?.version != ToolUtils.getAppVersionName(requireContext())) {
                        UpdateDialog.getInstance()
                            .setConfirmParam(baseResponse.data!!)
                            .setEventListener {
                                getUserAfterDialog()
                            }
                            .showF(childFragmentManager)
                    }
                }
            }
        })
    }

    /**
     * The END network state stops both the refresh and the load-more animations, for any request.
     */
    override fun onUiState(state: UiState) {
        super.onUiState(state)
        when {
            state.networkState == NetworkState.END -> {
                mBinding.smartRefresh?.finishRefresh()
                mBinding.smartRefresh?.finishLoadMore()
            }
        }
    }

    /**
     * Makes the navigation bar transparent and hides it on this tab.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * The previous timer is cancelled first, so only one countdown writes to the label. t is in
     * seconds: t = 90 runs 90 000 ms with a tick each second.
     */
    private fun countDown(t: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(t * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hms: DataChange? = DataUtil.changeTimeBean(millisUntilFinished)
                mBinding.tvSmallWithdrawal.text = "${hms?.hour.toString()}:${hms?.min.toString()}:${hms?.second.toString()}"
            }

            // At the end the label is hidden, not reset.
            override fun onFinish() {
                mBinding.tvSmallWithdrawal.visibility = View.GONE
            }
        }.start()
    }

    private var countDownTimer1: CountDownTimer? = null
    /**
     * Same pattern for the new-user deadline, but the label is split with changeTimeBeanInHours,
     * and when it ends the whole new-task strip is hidden.
     */
    private fun countDown1(new_user_reward_down_time: Long) {
        countDownTimer1?.cancel()
        countDownTimer1 = null
        countDownTimer1 = object : CountDownTimer(new_user_reward_down_time * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hms: DataChange? = DataUtil.changeTimeBeanInHours(millisUntilFinished)
                mBinding.tvNewTaskCountdown.text = "${hms?.hour.toString()}:${hms?.min.toString()}:${hms?.second.toString()}"
            }

            override fun onFinish() {
                mBinding.clNewVideo.visibility = View.GONE
            }
        }.start()
    }

    private var countDownTimer2: CountDownTimer? = null
    /**
     * Runs for about 1.5 s with ticks every 100 ms, so about 15 steps of (total - balance) / 15 in
     * integer division. For total 1000 and balance 400 each step adds 40; for total 400 and
     * balance 390 the step is 0 and the count stays at 390.
     */
    internal fun countDown2(total: Int, balance: Int) {
        countDownTimer2?.cancel()
        countDownTimer2 = null
        var count = balance
        countDownTimer2 = object : CountDownTimer(1500, 100) {
            override fun onTick(millisUntilFinished: Long) {
                count += (total - balance) / 15
                mBinding.tvBalance.text = count.toString()
                mBinding.tvBalance.visibility = View.VISIBLE
                mBinding.tvBalanceRand.visibility = View.GONE
                mBinding.progressBar4.progress = count
            }

            // At the end, progress returns to the starting `balance` and the animated label is
            // shown again.
            override fun onFinish() {
                mBinding.progressBar4.progress = balance
                mBinding.tvBalance.visibility = View.GONE
                mBinding.tvBalanceRand.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timers and the entrance retries are cancelled here so they stop touching the views of
        // this binding and the activity.
        HANDLER.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer1?.cancel()
        countDownTimer1 = null
        countDownTimer2?.cancel()
        countDownTimer2 = null
    }

    /**
     * GalveDex
     */
    private fun showGalveDexPlacement() {
        // Uses the screen size in pixels. On a 1080 × 2340 display the entrance gets 1940 and 880,
        // that is height - 400 and width - 200.
        val outMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(outMetrics)
        // If the placement is not ready, this retries every second, with no limit, until it is or
        // the view is destroyed.
        if (GalveDexSDK.isPlacementReady("YOUR_GALVEDEX_PLACEMENT_ID")) GalveDexSDK.showInteractiveEntrance(requireActivity(), "YOUR_GALVEDEX_PLACEMENT_ID", (outMetrics.heightPixels - 400).toFloat(), (outMetrics.widthPixels - 200).toFloat(), 1) else HANDLER.postDelayed({
            showGalveDexPlacement()
        }, 1000)
    }
    /**
     * Handler() binds to the Looper of the thread that creates the fragment; onDestroyView clears
     * all of its pending retries.
     */
    private val HANDLER = Handler()

    /**
     * 用户信息
     */
    fun getUser() {
        // Refreshes only the header from a new user fetch and leaves the lists, the guide and
        // userInfo alone. Unlike the onResume path, a balance of "0" puts new_reward in the
        // animated balance view, clears the money text and shows smail_reward in the about label.
        fullUserInfo {
            loading?.dismiss()
            if (Constant.balanceStr == it.balance) {
                mBinding.balance01.text = it.balance
                mBinding.balance01.visibility = View.VISIBLE
                mBinding.balance.visibility = View.GONE
            } else {
                mBinding.balance01.visibility = View.GONE
                mBinding.balance.visibility = View.VISIBLE
                mBinding.balance.text = it.balance
                mBinding.balance.setSpeeds(IntArray(mBinding.balance.text.length) {
                    ToolUtils.getNum(7, 18)
                })
                mBinding.balance.start()
            }
            if (Constant.moneyStr == it.money) {
                mBinding.money01.text = it.money
                mBinding.money01.visibility = View.VISIBLE
                mBinding.money.visibility = View.GONE
            } else {
                mBinding.money01.visibility = View.GONE
                mBinding.money.visibility = View.VISIBLE
                mBinding.money.text = it.money
                mBinding.money.setSpeeds(IntArray(mBinding.money.text.length) {
                    ToolUtils.getNum(7, 18)
                })
                mBinding.money.start()
            }
            // This overrides the balance and money views set just above whenever the balance is
            // exactly "0".
            if (it.balance == "0") {
                mBinding.balance01.visibility = View.GONE
                mBinding.balance.visibility = View.VISIBLE
                mBinding.balance.text = it.new_reward
                mBinding.balance.setSpeeds(IntArray(mBinding.balance.text.length) {
                    ToolUtils.getNum(7, 18)
                })
                mBinding.balance.start()
                mBinding.money.text = ""
                mBinding.about.text = it.smail_reward
            } else {
                mBinding.about.text = "≈" + it.money_fuhao_res
            }
            Constant.moneyStr = it.money
            if (Constant.balanceStr == it.balance) {
                mBinding.tvBalance.text = it.balance
                mBinding.tvBalance.visibility = View.VISIBLE
                mBinding.tvBalanceRand.visibility = View.GONE
            } else {
                mBinding.tvBalance.visibility = View.GONE
                mBinding.tvBalanceRand.visibility = View.VISIBLE
                mBinding.tvBalanceRand.text = it.balance
                mBinding.tvBalanceRand.setSpeeds(IntArray(mBinding.tvBalanceRand.text.length) {
                    ToolUtils.getNum(7, 18)
                })
                mBinding.tvBalanceRand.start()
            }
            mBinding.progressBar4.max = it.first_jf?.toIntOrNull() ?: 0
            mBinding.tvTotalPro.text = it.first_jf
            if (it.balance == null || it.balance == "" || it.balance == "0") {
                mBinding.progressBar4.progress =
                    it.new_reward?.toIntOrNull() ?: 0
                mBinding.tvBalanceRand.text = it.new_reward
                mBinding.tvBalance.visibility = View.GONE
                mBinding.tvBalanceRand.visibility = View.VISIBLE
                Constant.balanceStr = it.new_reward
                mBinding.tvBalanceRand.setSpeeds(IntArray(mBinding.tvBalanceRand.text.length) {
                    ToolUtils.getNum(7, 18)
                })
                mBinding.tvBalanceRand.start()
            } else {
                mBinding.progressBar4.progress = it.balance?.toIntOrNull() ?: 0
                Constant.balanceStr = it.balance
            }
        }
    }

    /**
     * Every ad callback here is empty; loading and showing are left to the MaxAdView itself.
     */
    override fun onAdLoaded(p0: MaxAd?) {
    }

    override fun onAdDisplayed(p0: MaxAd?) {
    }

    override fun onAdHidden(p0: MaxAd?) {
    }

    override fun onAdClicked(p0: MaxAd?) {

    }

    override fun onAdLoadFailed(p0: String?, p1: MaxError?) {

    }

    override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {
    }

    override fun onAdExpanded(p0: MaxAd?) {
    }

    override fun onAdCollapsed(p0: MaxAd?) {
    }
}
