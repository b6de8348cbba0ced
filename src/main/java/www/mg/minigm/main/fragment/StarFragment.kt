/*
 * Shows the user's balance, a seven-day sign-in grid and a task list. init binds two RecyclerViews
 * to the mutable lists days and tasks, then starts the task-list and sign-status requests. Each
 * network callback refills its list in place and calls notifyDataSetChanged, so the adapters keep
 * reading the same list objects. dayliNum and the sign button's selected state come from the
 * sign-status response and decide both the grid highlighting and whether a tap on the sign button
 * sends a request.
 */
package www.mg.minigm.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.HashMap
import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseFragment
import www.mg.minigm.bean.Bean
import www.mg.minigm.bean.Tasks
import www.mg.minigm.databinding.FgStarBinding
import www.mg.minigm.databinding.ItemSignBinding
import www.mg.minigm.databinding.ItemStarBinding
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToastKit
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.recycleview.CommonAdapter
import www.mg.minigm.web.WebViewActivity

class StarFragment : KtBaseFragment() {

    companion object {
        fun newInstance(): StarFragment {
            return StarFragment()
        }
    }

    /**
     * This is the same list object handed to the task adapter, so it must be changed in place and
     * never reassigned, or the adapter stops seeing updates.
     */
    private val tasks: MutableList<Tasks> = java.util.ArrayList()
    private lateinit var mBinding: FgStarBinding
    /**
     * This is shared with the sign-in adapter and holds seven entries after a sign-status response
     * that includes the reward table.
     */
    var days: MutableList<Bean> = java.util.ArrayList()
    /**
     * -1 means no sign status has loaded yet, otherwise it is the signed-day count; with dayliNum
     * 3, grid cells 0, 1 and 2 are selected and show tvSelect.
     */
    var dayliNum = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        mBinding = FgStarBinding.inflate(layoutInflater)
        init()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance is current again after returning from the
        // withdrawal page.
        freshUserInfo()
    }

    private fun freshUserInfo() {
        fullUserInfo { result ->
            mBinding.balance.text=result.balance
            mBinding.money.text=result.money
            mBinding.about.text=" ≈ ${result.money_jiancheng}"
            // The listener is re-set on each refresh, and the token is read when the click happens
            // rather than when the listener is set.
            mBinding.wallet.setOnClickListener {
                val token = MyApplication.token
                val bundle = Bundle()
                //提现页面外链+参数token
                bundle.putString("url", "https://game.wallet-service.example/withdraw.html?token=${token}")
                bundle?.putString("title", "Withdrawal")
                WebViewActivity.goto_(requireActivity(), bundle)
            }
        }
    }

    fun init() {
        // init runs on every view creation and getActionList appends with addAll, so without this
        // clear the tasks would repeat.
        tasks.clear()
        dayliNum=-1
        mBinding.cuteDown.setTime(1668228896000)

        mBinding.dayliDes.text=" ${0} "
        val rv = mBinding.signRv
        // Seven columns put the seven days in a single row.
        rv.layoutManager = GridLayoutManager(requireActivity(), 7)
        rv.adapter = CommonAdapter<ItemSignBinding, Bean>(
            requireActivity(), ItemSignBinding::class.java,
            days
        ) { mBinding, data, i ->
            if (dayliNum!=-1&&i<=dayliNum-1){
                mBinding?.body?.setSelected(true)
                mBinding?.title?.setSelected(true)
                mBinding?.numb?.setSelected(true)
            }else{
                mBinding?.body?.setSelected(false)
                mBinding?.title?.setSelected(false)
                mBinding?.numb?.setSelected(false)
            }
            if (dayliNum>i){
                mBinding?.tvSelect?.visibility=View.VISIBLE
            }else{
                mBinding?.tvSelect?.visibility=View.GONE
            }
            // Only the seventh cell, index 6, gets the gift icon.
            if (i==6){
                mBinding?.icon?.setImageResource(R.mipmap.ic_sign_gift)
            }else{
                mBinding?.icon?.setImageResource(R.mipmap.ic_sign_coin)
            }
            mBinding?.title?.setText("${i+1} day")
            mBinding?.numb?.setText("+${data.name}")
        }
        mBinding.sign.setOnClickListener {
            //请求签到
            if (mBinding.sign.isSelected){
                signed()
            }
        }

        val rv2 = mBinding.rv
        rv2.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        rv2.adapter = CommonAdapter<ItemStarBinding, Tasks>(
            requireActivity(), ItemStarBinding::class.java,
            tasks
        ) { mBinding, data, i ->
            mBinding.name.text=data.title
            mBinding.money.text="${data.reward}"
        }
        // Both requests are asynchronous, and each callback updates only its own list, so they can
        // finish in either order.
        getActionList()
        getSignDaily()
    }

    fun getActionList(){
        requestNet({
            val map = HashMap<String, Any>()
            map["channel"] = "minigame_2"
            val requestBody = HttpUtils.getRequestBody(map)
            it.actionList(requestBody)
        }){ isSuccess, res ->
            if (isSuccess){
                // Only the tasks_list of the first element in data is used.
                if (res.data!=null&&res.data?.getOrNull(0)!=null){
                    if (res.data!![0].tasks_list!=null){
                        tasks.addAll(res.data!![0].tasks_list)
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }else{
                ToastKit.show(activity, res.msg)
            }
        }
    }

    fun signed(){
        requestNet ({
            val map = HashMap<String, Any>()
            map["channel"] = "minigame_2"
            map["version"] = ToolUtils.getAppVersionName(requireContext())
            map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
            val requestBody = HttpUtils.getRequestBody(map)
            it.sign(requestBody)
        }){ isSuccess, res ->
            if (isSuccess){
                // Deselecting right away makes a second tap ignored until getSignDaily reports the
                // new state.
                mBinding.sign.setSelected(false)
                getSignDaily()
                freshUserInfo()
            }
            // The message is shown on both success and failure.
            ToastKit.show(activity, res.msg)
        }
    }

    fun getSignDaily(){
        requestNet ({
            val map = HashMap<String, Any>()
            map["channel"] = "minigame_2"
            val requestBody = HttpUtils.getRequestBody(map)
            it.dayliList(requestBody)
        }){ isSuccess, res ->
            if (isSuccess){
                if (res.data!=null){
                    // When dayli_flag is 1 the button ends up unselected and taps do nothing.
                    mBinding.sign.setSelected(res?.data?.dayli_flag != 1)
                    dayliNum= res?.data!!.dayli_num
                    mBinding.dayliDes.text=" ${res?.data!!.dayli_num} "
                    if (res?.data.res!=null){
                        // Clearing before refilling keeps days at exactly seven entries across
                        // repeated calls.
                        days.clear()
                        // Index i takes reward_(i+1); for example i=0 stores reward_1 as text,
                        // which the grid shows as "+" followed by that value.
                        for (i in 0..6) {
                            val bean= Bean()
                            when(i) {
                                0-> bean?.name="${res?.data.res.reward_1}"
                                1-> bean?.name="${res?.data.res.reward_2}"
                                2-> bean?.name="${res?.data.res.reward_3}"
                                3-> bean?.name="${res?.data.res.reward_4}"
                                4-> bean?.name="${res?.data.res.reward_5}"
                                5-> bean?.name="${res?.data.res.reward_6}"
                                6-> bean?.name="${res?.data.res.reward_7}"
                            }
                            days.add(bean)
                        }
                        mBinding.signRv.adapter?.notifyDataSetChanged()
                    }
                }
            }else{
                ToastKit.show(activity, res.msg)
            }
        }
    }

    /**
     * Left empty, so this fragment makes no immersion bar changes.
     */
    override fun initImmersionBar() {

    }
}

// getSignDaily reads the sign-in table as res?.data.res, after checking that data is not null
private val www.mg.minigm.bean.DayliList?.res get() = this!!.res
