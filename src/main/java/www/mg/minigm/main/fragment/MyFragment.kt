/*
 * Builds the user's own screen. It shows balance and money with rolling digits, a list of the
 * user's tasks drawn by status, a customer-service link chosen by the user's area, and a
 * withdrawal countdown. onCreateView inflates mBinding and calls init, which wires the header
 * buttons, binds the adapter to the shared tasks list, loads it, and reloads it on H5NoticeEvent.
 * onResume works only while Constant.isRefreshTab4 is set: it loads user info, which then loads
 * the customer-service setting, and it fetches the countdown. Constant.balanceStr and moneyStr
 * keep the last shown values, so the digits roll only when a value has changed.
 */
package www.mg.minigm.main.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseFragment
import www.mg.minigm.bean.GameTypeBean
import www.mg.minigm.bean.H5NoticeEvent
import www.mg.minigm.bean.HomeMyNoticeEvent
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.bean.MyIngTask
import www.mg.minigm.databinding.FgMineBinding
import www.mg.minigm.databinding.ItemMineTaskNewBinding
import www.mg.minigm.ext.changeUrl
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.ext.toChangeLength
import www.mg.minigm.main.ui.EditActivity
import www.mg.minigm.main.ui.NoticeActivity
import www.mg.minigm.main.ui.SettingActivity
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.CusLinearLayoutManager
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.device.DateUtils
import www.mg.minigm.tool.recycleview.CommonAdapter
import www.mg.minigm.web.WebViewActivity

class MyFragment : KtBaseFragment() {


    private lateinit var mBinding: FgMineBinding

    /**
     * True from the start of getIngTaskList until its response arrives. The list's touch listener
     * returns this value, so touches on the list are consumed while it is empty and reloading.
     */
    private var mIsRefreshing = false

    /**
     * This same instance is handed to the CommonAdapter. It must be changed in place with clear
     * and addAll and then followed by notifyDataSetChanged. Assigning a new list would leave the
     * adapter showing the old one.
     */
    private val tasks: MutableList<MyIngTask> = ArrayList()
    private val gameTypes: MutableList<GameTypeBean> = ArrayList()
    /**
     * At most one withdrawal timer is held here. countDown cancels the previous timer before
     * starting another, and onDestroyView cancels it.
     */
    private var countDownTimer: CountDownTimer? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a container. The fragment attaches the returned root itself.
        mBinding = FgMineBinding.inflate(layoutInflater)
        // init reads mBinding, so it must run after the inflate above.
        init()
        return mBinding.root
    }

    override fun initImmersionBar() {
    }

    override fun onResume() {
        super.onResume()
        // Resuming refreshes only when some other code has set this shared flag. Clearing it first
        // means a later resume with no new request does nothing.
        if (Constant.isRefreshTab4) {
            Constant.isRefreshTab4 = false
            getUserInfo()
            requestNet({
                val map = HashMap<String, Any?>()
                map["channel"] = "minigame_2"
                map["version"] = ToolUtils.getAppVersionName(requireContext())
                map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                it.get_user_withdrawal(HttpUtils.getRequestBody(map))
            }, { isSuccess, res ->
                if (isSuccess && res.data != null) {
                    // A null down_time counts as 0 and hides the label. A positive value is passed
                    // on as a count of seconds: for example, 90 gives a 90000 ms timer.
                    if ((res.data?.down_time ?: 0) > 0) {
                        mBinding.tvSmallWithdrawal.visibility = View.VISIBLE
                        res.data?.down_time?.toLong()?.let { countDown(it) }
                    } else {
                        mBinding.tvSmallWithdrawal.visibility = View.GONE
                    }

                }
            })
        }
    }

    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }


    fun init() {
        // The font is read from assets each time init runs and is applied only to the name view.
        val typeface: Typeface =
            Typeface.createFromAsset(requireActivity().assets, "font/Arial Bold.ttf") //字体从assets文件夹中加载
        mBinding.name.typeface = typeface

        // Each header button reports its own number through behavior before it opens its screen.
        mBinding.ivSetting.clickWithTrigger {
            behavior(154)
            SettingActivity.goto_(requireActivity())
        }
        mBinding.ivEdit.clickWithTrigger {
            behavior(153)
            EditActivity.goto_(requireActivity())
        }

        mBinding.ivNotice.clickWithTrigger {
            behavior(21)
            NoticeActivity.goto_(requireActivity())
        }




        mBinding.rvData.layoutManager = CusLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter inflates one ItemMineTaskNewBinding per entry of tasks and hands the lambda
        // the row binding, the task and its index.
        mBinding.rvData.adapter = CommonAdapter(requireActivity(), ItemMineTaskNewBinding::class.java,
            tasks) { itemBinding: ItemMineTaskNewBinding, data, index ->
            itemBinding.run {


                // Glide is tied to this fragment's lifecycle, and the icon gets corners rounded
                // with a radius of 30.
                Glide.with(this@MyFragment)
                    .load(data.icon)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(this.icon)
                this.coin.text = toChangeLength(data.reward)
                // Rows are recycled, so every optional view is hidden and the tap cleared first,
                // and only the branch for this status turns them back on. Without this reset a row
                // could keep a badge, button or tap from the task it showed before.
                this.des.visibility = View.GONE
                this.llCoin.visibility = View.GONE
                this.ivRedDot.visibility = View.GONE
                this.ivStatus.visibility = View.GONE
                this.tvItemPlay.visibility = View.GONE
                this.llContent.setOnClickListener(null)
                // Every row shows the creation time, name and reward whatever its status.
                this.time.text = DateUtils.stampToDate(data.create_time)
                this.name.text = data.app_name
                // 1: finished, 2: can be continued, anything else: under review
                when(data.status){
                    1 -> {
                        this.llCoin.visibility = View.VISIBLE
                        this.ivStatus.visibility = View.VISIBLE
                        this.ivStatus.setImageResource(R.mipmap.ic_mine_task_success)
                    }
                    2 ->{

                        // The red dot is shown only when red_dot_flag is exactly 1.
                        if (data.red_dot_flag == 1) {
                            this.ivRedDot.visibility = View.VISIBLE
                        }
                        this.llCoin.visibility = View.VISIBLE
                        this.tvItemPlay.visibility = View.VISIBLE
                        // Only a status 2 row gets a tap; the reset above clears it for the others.
                        this.llContent.clickWithTrigger {
                            // The tap clears the flag on the task itself and redraws the whole
                            // list, so the dot is already gone when the user comes back from the
                            // web page.
                            data.red_dot_flag = 0
                            mBinding.rvData.adapter?.notifyDataSetChanged()
                            behavior(15, data.no)
                            // The web page receives the task number, a URL built by changeUrl from
                            // the task type, isHome set to true, and the row's displayed name as
                            // its title.
                            WebViewActivity.goto_(requireActivity(), Bundle().apply {
                                putString("no", data.no)
                                putString("url", changeUrl(data.type))
                                putBoolean("isHome", true)
                                // this@run is the row binding. A plain this here would be the
                                // Bundle being filled.
                                putString("title", this@run.name.text.toString())
                            })
                        }
                    }
                    else ->{
                        this.ivStatus.visibility = View.VISIBLE
                        this.ivStatus.setImageResource(R.mipmap.ic_mine_task_review)

                        this.des.visibility = View.VISIBLE
                        // limit_time is treated as milliseconds and cut to whole days by integer
                        // division, with null counted as 0. For example, 259200000 gives 3 and
                        // shows "end 3 days". Anything under 86400000 gives 0 and hides the text.
                        val limit = (data.limit_time?.toLong() ?: 0L) / 1000 / 60 / 60 / 24
                        if (limit > 0) {
                            this.des.text = "end " + limit + " days"
                            this.des.visibility = View.VISIBLE
                        } else {
                            this.des.visibility = View.GONE
                        }

                    }
                }


            }
        }

        // Returning true consumes the touch, so scrolling and taps on the list are ignored while
        // mIsRefreshing is set.
        mBinding.rvData.setOnTouchListener { _, _ -> mIsRefreshing }


        // The first load happens as soon as the view is built. Later loads come from the event
        // below.
        getIngTaskList()

        // The observer is bound to the fragment's own lifecycle. A reload happens only if the
        // event asks for a refresh and the fragment is visible at that moment.
        LiveEventBus.get(H5NoticeEvent::class.java).observe(this) {
            if (it.isRefresh && isVisible) {
                getIngTaskList()
            }
        }
    }


    /**
     * The result arrives in the fullUserInfo callback. Balance and money each follow the same
     * rule. A value equal to the one stored in Constant goes into the plain view. A changed value
     * goes into the animated view.
     */
    private fun getUserInfo() {
        fullUserInfo {
            if (Constant.balanceStr == it.balance) {
                mBinding.balance01.text = it.balance
                mBinding.balance01.visibility = View.VISIBLE
                mBinding.balance.visibility = View.GONE
            } else {
                mBinding.balance01.visibility = View.GONE
                mBinding.balance.visibility = View.VISIBLE
                mBinding.balance.text = it.balance
                // Each character gets its own random speed from ToolUtils.getNum(7, 18). For
                // example, "12.50" gets five speeds, so its digits settle at different rates.
                val speeds = IntArray(mBinding.balance.text.length)
                for (i in 0 until mBinding.balance.text.length) {
                    speeds[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.balance.setSpeeds(speeds)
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
                val speeds = IntArray(mBinding.money.text.length)
                for (i in 0 until mBinding.money.text.length) {
                    speeds[i] = ToolUtils.getNum(7, 18)
                }
                mBinding.money.setSpeeds(speeds)
                mBinding.money.start()
            }

            // These values are stored only after both comparisons above. The next load compares
            // against what was just shown. Moving these lines earlier would make every value look
            // unchanged.
            Constant.balanceStr = it.balance
            Constant.moneyStr = it.money
            mBinding.name.text = it.nickname
            mBinding.about.text =
                "\u2248 " + it.money_fuhao_res + " "
            // msg_is_read is posted as a HomeMyNoticeEvent for other screens that observe it.
            LiveEventBus.get(HomeMyNoticeEvent::class.java).post(HomeMyNoticeEvent(it.msg_is_read))
            // The default avatar is shown while loading and if loading fails. A circle crop is
            // applied to the loaded image.
            Glide.with(requireActivity()).load(it.touxiang)
                .error(R.mipmap.ic_avater)
                .placeholder(R.mipmap.ic_avater)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(mBinding.avc)
            // The token is read when the user taps, not when user info loads, and it is appended
            // directly to withdrawal_history_url.
            mBinding.llHistory.clickWithTrigger {

                val token = MyApplication.token

                WebViewActivity.goto_(requireActivity(), Bundle().apply {
                    putString("url", "${Constant.withdrawal_history_url}$token")
                    putString("title", getString(R.string.tab_five))
                })
            }
            mBinding.wallet.clickWithTrigger {
                fireBaseEvent(requireContext(), "EZ3006")
                behavior(123)
                // The wallet tap is logged twice, once by fireBaseEvent and once by behavior, and
                // then posts HomeTabEvent(5) for whoever observes it.
                LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(5))

            }

            MyApplication.saveUserInfo(it)

            // getKefu runs only after user info has loaded, and it reads the area from
            // MyApplication.userInfo.
            getKefu()

        }
    }

    private fun getKefu() {
        requestNet({
            val map = HashMap<String, Any?>()
            map["channel"] = "minigame_2"
            // The setting is requested by a key that joins "customerService_" with the user's
            // area.
            map["key"] = "customerService_" + MyApplication.userInfo?.area
            it.setting_info(HttpUtils.getRequestBody(map))
        }, { isOk, res ->
            if (isOk && res.data != null) {

                res.data?.apply {

                    // Areas "1" to "12" each use the matching customerService_N field from the
                    // response. Any other area leaves the button's listener as it was. A tap logs
                    // 156 and opens a non-empty link with ACTION_VIEW. An empty link does nothing.
                    if (MyApplication.userInfo?.area == "1") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_1)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_1)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "2") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_2)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_2)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "3") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_3)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_3)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "4") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_4)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_4)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "5") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_5)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_5)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "6") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_6)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_6)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "7") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_7)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_7)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "8") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_8)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_8)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "9") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_9)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_9)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "10") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_10)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_10)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "11") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_11)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_11)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    } else if (MyApplication.userInfo?.area == "12") {
                        mBinding.ivCustomerService.setOnClickListener {
                            behavior(156)
                            if (!TextUtils.isEmpty(this.customerService_12)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri: Uri = Uri.parse(this.customerService_12)
                                intent.data = uri
                                startActivitySafe(intent)
                            }
                        }
                    }
                }


            }
        })
    }
    /**
     * A null intent returns without starting anything, and so does a link that no installed app
     * can open.
     */
    private fun startActivitySafe(intent: Intent?){
        // Inside apply, this is the nullable intent, and the return at the null check leaves
        // startActivitySafe itself.
        intent.apply {
            if (this == null){
                return
            }
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * t is in seconds and the timer ticks every 1000 ms. For example, t = 3661 runs for 3661000
     * ms. The fields from changeTimeBean are joined with colons exactly as given, so any zero
     * padding depends on that bean.
     */
    private fun countDown(t: Long) {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
        // The new timer is stored before start runs, so a later call or onDestroyView can cancel
        // it.
        countDownTimer = object : CountDownTimer(t * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeBean = DataUtil.changeTimeBean(millisUntilFinished)
                mBinding.tvSmallWithdrawal.text =
                    timeBean.hour.toString() + ":" + timeBean.min + ":" + timeBean.second
            }

            // When the time runs out the label is hidden, the same state onResume uses for a zero
            // or missing down_time.
            override fun onFinish() {
                mBinding.tvSmallWithdrawal.visibility = View.GONE
            }
        }.start()

    }

    /**
     * Cancelling here stops ticks from writing to the views once the view is gone. Clearing the
     * field lets the next countDown start fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
    }


    private fun getIngTaskList() {


        // The flag is raised and the list emptied before the request, so the list stays blocked
        // and empty until a response arrives.
        mIsRefreshing = true
        tasks.clear()
        requestNet({
            val map = HashMap<String, Any?>()
            map["channel"] = "minigame_2"
            map["limit"] = 1000
            map["page"] = 1
            map["version"] = ToolUtils.getAppVersionName(requireActivity())
            map["versionCode"] = ToolUtils.getAppVersionCode(requireActivity())
            it.myTaskIndexList(HttpUtils.getRequestBody(map))
        }, { isSuccess, res ->
            mIsRefreshing = false
            if (isSuccess) {
                // A successful response with null data leaves the list empty, because it was
                // cleared before the request.
                if (res.data != null) {
                    tasks.clear()
                    tasks.addAll(res.data!!)
                }
                mBinding.rvData.adapter?.notifyDataSetChanged()
            } else {
                mBinding.rvData.adapter?.notifyDataSetChanged()
            }
            // The loading dialog is dismissed whatever the outcome.
            loading.dismiss()
        })
    }


}
