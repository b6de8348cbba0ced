/*
 * Shows a player screen with an animated balance and money display, a withdrawal countdown,
 * horizontal lists of recent and hot games, and a tabbed pager of game categories. onCreateView
 * calls init, which binds adapters to the shared lists tasks, hotGames and gameTypes. Later, the
 * response callbacks in getHot and getGameType fill those lists in place and notify the adapters.
 * All reloading happens in onResume, and only while Constant.isRefreshTab2 is set. mIsRefreshing
 * is raised by getHot and lowered by the hot-games response; while it is up, the scroll view and
 * both lists swallow touches.
 */
package www.mg.minigm.main.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator

import java.util.ArrayList

import jp.wasabeef.glide.transformations.CropCircleTransformation

import www.mg.minigm.MyApplication
import www.mg.minigm.R
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseFragment
import www.mg.minigm.bean.GameListBean
import www.mg.minigm.bean.GameTypeBean
import www.mg.minigm.databinding.FgPlayerBinding
import www.mg.minigm.databinding.ItemPlayerPopBinding
import www.mg.minigm.databinding.ItemPlayerTerBinding
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.main.fragment.player.PlayerViewPagerFragment
import www.mg.minigm.main.fragment.player.ViewPagerFragmentStateAdapter
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.DataUtil
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.recycleview.CommonAdapter
import www.mg.minigm.web.WebViewActivity

class PlayerFragment : KtBaseFragment() {
    /**
     * Set true at the start of getHot and false only in the hot-games callback; the three touch
     * listeners return it to consume touches.
     */
    private var mIsRefreshing = false
    /**
     * Source of tab titles, indexed by pager position; it is refilled only when getGameType adds
     * pages.
     */
    private val gameTypes: MutableList<GameTypeBean> = ArrayList()
    /**
     * Backs rvTer (the "recent" list); getHot clears it and refills it from the response in place.
     */
    private val tasks: MutableList<GameListBean> = ArrayList()
    /**
     * Backs rvPop (the "hot" list), cleared and refilled the same way as tasks.
     */
    private val hotGames: MutableList<GameListBean> = ArrayList()
    private lateinit var mBinding: FgPlayerBinding
    private lateinit var viewPagerAdapter: ViewPagerFragmentStateAdapter
    /**
     * At most one timer is kept; countDown cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun newInstance(): PlayerFragment {
            return PlayerFragment()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // init reads mBinding, so it must run after the inflate.
        mBinding = FgPlayerBinding.inflate(layoutInflater)
        init()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (Constant.isRefreshTab2) {
            // The flag is cleared before the requests start, so each time it is raised, one resume
            // reloads once.
            Constant.isRefreshTab2 = false
            // Each figure is compared with the string cached in Constant from the previous
            // refresh. An unchanged value goes into the static view (balance01), and a changed one
            // goes into the rolling view (balance) with animation.
            fullUserInfo { result ->
                if (Constant.balanceStr == result.balance) {
                    mBinding.balance01.text = result.balance
                    mBinding.balance01.visibility = View.VISIBLE
                    mBinding.balance.visibility = View.GONE
                } else {
                    mBinding.balance01.visibility = View.GONE
                    mBinding.balance.visibility = View.VISIBLE
                    mBinding.balance.text = result.balance
                    // Random rolling speed for each digit of the animated number
                    val balanceInts = IntArray(mBinding.balance.text.length)
                    balanceInts.indices.forEach { i ->
                        balanceInts[i] = ToolUtils.getNum(7, 18)
                    }
                    mBinding.balance.speeds = balanceInts

                    // Speeds are assigned before start so the animation uses the array sized to
                    // the current text.
                    mBinding.balance.start()
                }
                if (Constant.moneyStr == result.money) {
                    mBinding.money01.text = result.money
                    mBinding.money01.visibility = View.VISIBLE
                    mBinding.money.visibility = View.GONE
                } else {
                    mBinding.money01.visibility = View.GONE
                    mBinding.money.visibility = View.VISIBLE
                    mBinding.money.text = result.money
                    val moneyInts = IntArray(mBinding.money.text.length)
                    moneyInts.indices.forEach { i ->
                        moneyInts[i] = ToolUtils.getNum(7, 18)
                    }
                    mBinding.money.speeds = moneyInts

                    mBinding.money.start()
                }

                // Caching happens after both comparisons, so the next refresh animates only the
                // figures that differ from these.
                Constant.balanceStr = result.balance
                Constant.moneyStr = result.money

                mBinding.about.text = " ≈ " + result.money_jiancheng
                // The token is read inside the click handler, so the URL carries the token current
                // at tap time, not at refresh time.
                mBinding.llHistory.clickWithTrigger {
                    val token = MyApplication.token
                    WebViewActivity.goto_(
                        requireActivity(),
                        bundleOf(
                            "url" to Constant.withdrawal_history_url + token,
                            "title" to getString(R.string.main_wallet)
                        )
                    )
                }
                mBinding.wallet.clickWithTrigger {
                    requireContext().fireBaseEvent("EZ3006")
                    behavior(126)
                    val token = MyApplication.token
                    WebViewActivity.goto_(
                        requireActivity(),
                        bundleOf(
                            "url" to Constant.withdrawal_url + token,
                            "title" to getString(R.string.main_wallet)
                        )
                    )
                }
            }
            // Withdrawal status: a positive down_time shows the label and starts a countdown of
            // that many seconds (for example, 90 gives a 90000 ms timer). Zero or a missing value
            // hides the label. A failed request or null data leaves the label as it was.
            requestNet({ commonApi ->
                val map = hashMapOf<String, String>()
                map["channel"] = "minigame_2"
                map["version"] = ToolUtils.getAppVersionName(requireContext())
                map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                commonApi.get_user_withdrawal(HttpUtils.getRequestBody(map))
            }, { success, res ->
                if (success && res.data != null) {
                    if ((res.data?.down_time ?: 0) > 0) {
                        mBinding.tvSmallWithdrawal.visibility = View.VISIBLE
                        res.data?.down_time?.let { countDown(it.toLong()) }
                    } else {
                        mBinding.tvSmallWithdrawal.visibility = View.GONE
                    }
                }
            })
            // Both run on every refresh; getGameType adds pages only while the pager has none.
            getGameType()
            getHot()
        }
    }

    fun init() {

        // Created before the pager is attached and before any getGameType response, which adds
        // pages to it.
        viewPagerAdapter = ViewPagerFragmentStateAdapter(this)

        mBinding.rvTer.adapter =
            CommonAdapter(requireActivity(), ItemPlayerTerBinding::class.java, tasks) { binding: ItemPlayerTerBinding, data: GameListBean, _: Int ->
                Glide.with(this).load(data.icon).apply(RequestOptions.bitmapTransform(CropCircleTransformation())).into(binding.icon)
                binding.name.text = data.name
                binding.body.setOnClickListener {
                    behavior(149)
                    // The web page gets the game path, name and id as a string; play_time is put
                    // only when non-null, so the key is otherwise absent.
                    WebViewActivity.goto_(requireActivity(), Bundle().apply {
                        putString("url", data.path)
                        putString("title", data.name)
                        data.play_time?.let { putInt("play_time", it) }
                        putString("game_id", data.id.toString())
                    })
                }
            }
        mBinding.rvPop.adapter =
            CommonAdapter(requireActivity(), ItemPlayerPopBinding::class.java, hotGames) { binding: ItemPlayerPopBinding, data: GameListBean, _: Int ->

                Glide.with(this).load(data.icon).apply(RequestOptions.bitmapTransform(RoundedCorners(25))).into(binding.icon)
                binding.name.text = data.name
                binding.body.setOnClickListener {
                    // Same launch as the recent list, but reported with a different behavior code.
                    behavior(107)
                    WebViewActivity.goto_(requireActivity(), Bundle().apply {
                        putString("url", data.path)
                        putString("title", data.name)
                        data.play_time?.let { putInt("play_time", it) }
                        putString("game_id", data.id.toString())
                    })
                }
            }

        mBinding.rvTer.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvPop.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // Keeps one neighbouring category page alive on each side of the current one.
        mBinding.vp.offscreenPageLimit = 1
        mBinding.vp.adapter = viewPagerAdapter
        // Tab titles are looked up in gameTypes by position. getGameType fills gameTypes when it
        // adds the pages, so every page position has a matching entry.
        TabLayoutMediator(mBinding.playTab, mBinding.vp) { tab, position ->
            tab.text = gameTypes[position].name
        }.attach()

        // Swallow touches while the game lists are being reloaded
        mBinding.nsv.setOnTouchListener { _, _ ->
            mIsRefreshing
        }

        mBinding.rvPop.setOnTouchListener { _, _ ->
            mIsRefreshing
        }

        mBinding.rvTer.setOnTouchListener { _, _ ->
            mIsRefreshing
        }
    }

    /**
     * Sends two independent requests, recent then hot. Each list is emptied and its adapter
     * notified first, so stale items vanish while loading.
     */
    fun getHot() {
        mIsRefreshing = true
        tasks.clear()
        mBinding.rvTer.adapter?.notifyDataSetChanged()
        requestNet(
            { commonApi ->
                val map = hashMapOf<String, String>()
                map["channel"] = "minigame_2"
                map["version"] = ToolUtils.getAppVersionName(requireContext())
                map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                // The "lable" key is sent exactly as spelled; the single page with a high limit
                // asks for the whole list at once.
                map["lable"] = "recent"
                map["limit"] = "10000"
                map["page"] = "1"
                commonApi.gameList(HttpUtils.getRequestBody(map))
            }, { isSuccess, result ->
                if (isSuccess) {
                    // The section is hidden only for a non-null empty list; null data leaves its
                    // visibility unchanged.
                    val recommendEmpty = result.data?.isEmpty() == true
                    if (recommendEmpty) {
                        mBinding.llRecommend.visibility = View.GONE
                    } else {
                        mBinding.llRecommend.visibility = View.VISIBLE
                    }
                    result.data?.let {
                        tasks.addAll(it)
                        mBinding.rvTer.adapter?.notifyDataSetChanged()
                    }
                }
            })
        hotGames.clear()
        mBinding.rvPop.adapter?.notifyDataSetChanged()
        requestNet(
            { commonApi ->
                val map = hashMapOf<String, String>()
                map["channel"] = "minigame_2"
                map["version"] = ToolUtils.getAppVersionName(requireContext())
                map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
                map["lable"] = "hot"
                map["limit"] = "10000"
                map["page"] = "1"
                commonApi.gameList(HttpUtils.getRequestBody(map))
            }, { isSuccess, result ->
                mIsRefreshing = false
                if (isSuccess) {
                    result.data?.let {
                        hotGames.addAll(it)
                        // Visibility updates only when data is non-null; a null list keeps rvPop's
                        // previous state.
                        if (hotGames.size > 0) {
                            mBinding.rvPop.visibility = View.VISIBLE
                        } else {
                            mBinding.rvPop.visibility = View.GONE
                        }
                        mBinding.rvPop.adapter?.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Loads the category list that becomes one PlayerViewPagerFragment page and one tab per entry,
     * in response order.
     */
    fun getGameType() {
        requestNet({ commonApi ->
            val map = hashMapOf<String, String>()
            map["channel"] = "minigame_2"
            map["version"] = ToolUtils.getAppVersionName(requireContext())
            map["versionCode"] = ToolUtils.getAppVersionCode(requireContext())
            commonApi.gameType(HttpUtils.getRequestBody(map))
        }, { success, res ->
            if (success) {
                res.data?.let {
                    // "!= false" treats a null list the same as an empty one. Pages are therefore
                    // added only once, together with gameTypes, which holds their tab titles.
                    if (viewPagerAdapter.mDataList?.isEmpty() != false) {
                        // gameTypes is replaced together with the pages, keeping its size equal to
                        // the page count that the tab mediator indexes into.
                        gameTypes.clear()
                        gameTypes.addAll(it)
                        it.forEach { data ->
                            viewPagerAdapter.addFragment(
                                PlayerViewPagerFragment.newInstance(
                                    data.name
                                )
                            )
                        }
                        viewPagerAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Left empty, so this fragment does no immersion bar setup of its own.
     */
    override fun initImmersionBar() {
    }

    /**
     * t is in seconds; the timer runs t * 1000 ms and ticks every second.
     */
    private fun countDown(t: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer =
            @SuppressLint("SetTextI18n")
            object : CountDownTimer(t * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // DataUtil.changeTimeBean splits the remaining milliseconds into the hour, min
                    // and second fields shown as "hour:min:second".
                    val changeTimeBean = DataUtil.changeTimeBean(millisUntilFinished)
                    mBinding.tvSmallWithdrawal.text =
                        "${changeTimeBean.hour}:${changeTimeBean.min}:${changeTimeBean.second}"
                }

                override fun onFinish() {
                    // The label hides itself when the countdown reaches zero.
                    mBinding.tvSmallWithdrawal.visibility = View.GONE
                }
            }
        countDownTimer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here prevents later ticks from writing into the binding of a
        // destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
