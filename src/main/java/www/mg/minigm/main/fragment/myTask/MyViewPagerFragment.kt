/*
 * Shows one kind of the user's tasks, picked by the "type" argument, in a list with
 * pull-to-refresh and load more. newInstance stores the type, onCreateView inflates the binding,
 * and init reads the type back, builds the row adapter over the shared tasks list, wires the
 * refresh, the two tab buttons and two event-bus observers, and then loads page 1. getIngTaskList
 * posts the page, type and app version, keeps only rows of one status and redraws the adapter;
 * onUiState then stops the refresh or load-more animation. The tab buttons rewrite mType, so it
 * decides both what is requested and how each row is drawn.
 */
package www.mg.minigm.main.fragment.myTask

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.Date
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseFragment
import www.mg.minigm.bean.H5NoticeEvent
import www.mg.minigm.bean.MyIngTask
import www.mg.minigm.bean.NetworkState
import www.mg.minigm.bean.TaskRedDotCountEvent
import www.mg.minigm.bean.TaskRedDotEvent
import www.mg.minigm.bean.UiState
import www.mg.minigm.databinding.FragmentMyViewPagerBinding
import www.mg.minigm.databinding.ItemMineTaskBinding
import www.mg.minigm.ext.changeUrl
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.toChangeLength
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.CusLinearLayoutManager
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.recycleview.CommonAdapter
import www.mg.minigm.web.WebViewActivity

class MyViewPagerFragment : KtBaseFragment() {
    private lateinit var mBinding: FragmentMyViewPagerBinding
    /**
     * "1" and "2" are the game and task tabs and are the only values with a tab row; "3" keeps
     * status 3 rows; any other value keeps status 1 rows, and "4" also draws them with the finish
     * icon.
     */
    var mType = ""
    /**
     * The adapter holds this same list object, so rows are added and cleared in place; assigning a
     * new list here would leave the adapter drawing the old one.
     */
    private var tasks:MutableList<MyIngTask> = mutableListOf()
    /**
     * True from the start of a request until its callback; the touch listener returns it, so
     * touches on the list are consumed while it is true.
     */
    private var mIsRefreshing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is made every time the view is created, and init runs again with it, which
        // is why init clears tasks before building the adapter.
        mBinding = FragmentMyViewPagerBinding.inflate(layoutInflater)
        init()
        return mBinding.root
    }
    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun init() {
        if(arguments!=null) {
            // When the key is missing, getString gives null and toString turns it into "null",
            // which matches no branch, so the page hides the tabs and keeps status 1 rows.
            mType=arguments?.getString("type").toString()
        }
        tasks.clear()
        if(mType == "1") {
            mBinding.llTab.visibility = View.VISIBLE
        }else{
            mBinding.llTab.visibility = View.GONE
        }
        mBinding.rv.layoutManager = CusLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Rows are recycled, so every flag is reset before the type branches; each branch then
        // turns on only what its type needs.
        mBinding.rv.adapter = CommonAdapter(requireActivity(), ItemMineTaskBinding::class.java, tasks) { binding, data, position ->
            Glide.with(this).load(data.icon).apply(RequestOptions.bitmapTransform(RoundedCorners(30))).into(binding.icon)
            binding.coin.text = data.reward.toChangeLength()
            binding.des.visibility = View.VISIBLE
            binding.coin.visibility = View.VISIBLE
            binding.tvItemExpired.visibility = View.GONE
            binding.llProgress.visibility = View.VISIBLE
            binding.ivFinish.visibility = View.GONE
            binding.llProgress.visibility = View.GONE
            binding.ivRedDot.visibility = View.GONE
            // create_time is Unix seconds; stampToDate turns it into local time.
            binding.time.text = stampToDate(data.create_time)
            binding.name.text = data.app_name
            if(mType == "4"){
                binding.des.visibility = View.GONE
                binding.ivFinish.visibility = View.VISIBLE
            }else if(mType == "3"){
                // Expired rows get zeroed progress, grey text, a hidden coin and the expired tag,
                // and no click handler is set in this branch.
                binding.progress.max = 0// 进度条的最大进度
                binding.progress.progress = 0// 进度条的当前进度
                binding.tvProgress.text = "${data.play_date}/${data.play_num_data}"
                binding.des.setBackgroundResource(R.drawable.bg_f5f7f7_10)
                binding.des.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_E1E1E1))
                binding.coin.visibility = View.GONE
                binding.tvItemExpired.visibility = View.VISIBLE
                binding.des.text = "end 0 days"
            } else{
                if (data.red_dot_flag == 1) {
                    binding.ivRedDot.visibility = View.VISIBLE
                }
                binding.progress.max = data.step_total// 进度条的最大进度
                binding.progress.progress = data.step// 进度条的当前进度
                binding.tvProgress.text = "${data.step}/${data.step_total}"
                binding.des.setBackgroundResource(R.drawable.bg_f99e2d_10)
                binding.des.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF9900))
                if(mType == "2") {
                    // down_time is taken as milliseconds, and integer division by 86,400,000 drops
                    // the partial day: 172,800,000 gives "end 2 days", while 86,399,999 gives 0
                    // and the label is hidden.
                    val day = data.down_time.toLong()/(1000*60*60*24)
                    if(day>0){
                        binding.des.text = "end $day days"
                        binding.des.visibility = View.VISIBLE
                    }else{
                        binding.des.visibility = View.GONE
                    }
                }else{
                    binding.des.text = "end ${data.limit_time} days"
                }
                // A tap clears the row's red dot locally, redraws the list, reports behavior 113
                // on the game tab or 15 otherwise, and then opens the web page for the task no,
                // with the url built from its type and the shown name as the title.
                binding.llContent.clickWithTrigger {
                    data.red_dot_flag = 0
                    mBinding.rv.adapter?.notifyDataSetChanged()
                    if(mType == "1") {
                        behavior(113,data.no)
                    } else {
                        behavior(15,data.no)
                    }
                    WebViewActivity.goto_(requireActivity(),bundleOf("no" to data.no,"url" to data.type.changeUrl(), "isHome" to true, "title" to binding.name.text.toString()))
                }
            }
        }

        // Refresh goes back to page 1 and load more moves one page on; getIngTaskList clears tasks
        // only for page 1, so a load more appends its rows.
        mBinding.smartRefresh.setOnRefreshListener {
            setPage(1)
            getIngTaskList()
        }
        mBinding.smartRefresh.setOnLoadMoreListener {
            setPage(getPage() + 1)
            getIngTaskList()
        }
        // Load more starts off and is switched on only once a full page of 10 rows has arrived,
        // before they are filtered by status.
        mBinding.smartRefresh?.setEnableLoadMore(false)
        mBinding.rv.setOnTouchListener { v, event ->
            // 刷新中禁止滑动
            mIsRefreshing
        }
        // The loading dialog is dismissed in the request callback; hiding the game badge also
        // posts a count of 0 to the listeners of TaskRedDotCountEvent.
        mBinding.tvGame.clickWithTrigger {
            getLoading().show()
            if(mBinding.ivRedDotNumGame.visibility == View.VISIBLE){
                mBinding.ivRedDotNumGame.visibility = View.GONE
                LiveEventBus.get(TaskRedDotCountEvent::class.java).post(TaskRedDotCountEvent(0))
            }
            clickGame()
        }
        mBinding.tvTask.clickWithTrigger {
            getLoading().show()
            clickTask()
        }
        // First load for this view.
        setPage(1)
        getIngTaskList()
        // Both observers live with this view, so a view made again by the pager adds no second
        // pair.
        LiveEventBus.get(H5NoticeEvent::class.java).observe(viewLifecycleOwner, {
            // isVisible stops pager pages that are not shown from reloading on the same event.
            if(it.isRefresh&&this.isVisible){
                setPage(1)
                getIngTaskList()
            }
        })
        LiveEventBus.get(TaskRedDotEvent::class.java).observe(viewLifecycleOwner, {
            // Pages that are not tabbed just reload; tabbed pages update the game badge and pick a
            // tab instead.
            if(mType != "1" && mType != "2") {
                setPage(1)
                getIngTaskList()
            }else{
                if((it.taskRedDot?.red_dot_game ?: 0)> 0){
                    mBinding.ivRedDotNumGame.visibility = View.VISIBLE
                    // Counts over 99 show as "99".
                    if((it.taskRedDot?.red_dot_game ?: 0) > 99){
                        mBinding.ivRedDotNumGame.text = "99"
                    }else {
                        mBinding.ivRedDotNumGame.text = (it.taskRedDot?.red_dot_game).toString()
                    }
                }else{
                    mBinding.ivRedDotNumGame.visibility = View.GONE
                }
                if((it.taskRedDot?.red_dot_task ?: 0)> 0){
                    clickTask()
                    // Switching to the task tab posts the total less the task count: a sum of 10
                    // with 3 task dots posts 7, and a null sum posts 0.
                    LiveEventBus.get(TaskRedDotCountEvent::class.java).post(TaskRedDotCountEvent(it.taskRedDot?.red_dot_sum?.let { sum -> sum - (it.taskRedDot?.red_dot_task ?: 0) } ?: 0))
                }else{
                    mBinding.ivRedDotNumGame.visibility = View.GONE
                    clickGame()
                    LiveEventBus.get(TaskRedDotCountEvent::class.java).post(TaskRedDotCountEvent(it.taskRedDot?.red_dot_sum?.let { sum -> sum - (it.taskRedDot?.red_dot_game ?: 0) } ?: 0))
                }
            }
        })
    }

    /**
     * Moves to the game tab: it sets type "1", reloads from page 1 and highlights the game button.
     */
    private fun clickGame() {
        mType = "1"
        setPage(1)
        getIngTaskList()
        mBinding.tvGame.setBackgroundResource(R.drawable.bg_5d7ff5_20)
        mBinding.tvTask.setBackgroundResource(R.drawable.bg_e1e1e1_20)
        mBinding.tvGame.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
        mBinding.tvTask.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
    }

    /**
     * Same as clickGame for the task tab, but it first reports behavior 110.
     */
    private fun clickTask() {
        behavior(110)
        mType = "2"
        setPage(1)
        getIngTaskList()
        mBinding.tvTask.setBackgroundResource(R.drawable.bg_5d7ff5_20)
        mBinding.tvGame.setBackgroundResource(R.drawable.bg_e1e1e1_20)
        mBinding.tvTask.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
        mBinding.tvGame.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun getIngTaskList() {
        // For page 1 the list is emptied before the request, so old rows are gone even if the
        // request fails.
        mIsRefreshing = true
        if(getPage() == 1) {
            tasks.clear()
        }
        requestNet(call = {
            val map: HashMap<String, Any> = HashMap()
            map["channel"] = "minigame_2"
            map["limit"] = 10
            map["page"] = getPage()
            if(mType == "1") {
                // The game tab sends task_type 2 and the task tab sends 1; other types send no
                // task_type.
                map["task_type"] = 2
            }else if(mType == "2") {
                map["task_type"] = 1
            }
            map["version"] = ToolUtils.getAppVersionName(requireActivity())
            map["versionCode"] = ToolUtils.getAppVersionCode(requireActivity())
            val requestBody = HttpUtils.getRequestBody(map)
            it.myTaskIndexList(requestBody)
        }, callback = { isSuccess, res ->
            mIsRefreshing = false
            if (isSuccess) {
                // Null data leaves tasks and the load-more setting as they were.
                if(res.data != null) {
                    if (mType == "1") {
                        if(getPage() == 1) {
                            tasks.clear()
                        }
                        val  list= mutableListOf<MyIngTask>().apply {
                            addAll(res.data!!)
                        }
                        // Only rows with status 2 are kept; load more stays on when the server
                        // sent a full page of 10, whatever their status.
                        val selectedList = list.filter { it.status == 2 }
                        tasks.addAll(selectedList.toMutableList())
                        // With 10 rows of which 6 have status 2, six rows are shown and load more
                        // stays on; with 7 rows, load more is turned off.
                        mBinding.smartRefresh.setEnableLoadMore(list.size==10)
                    } else if (mType == "2") {
                        if(getPage() == 1) {
                            tasks.clear()
                        }
                        val  list= mutableListOf<MyIngTask>().apply {
                            addAll(res.data!!)
                        }
                        val selectedList = list.filter { it.status == 2 }
                        tasks.addAll(selectedList.toMutableList())
                        mBinding.smartRefresh.setEnableLoadMore(list.size==10)
                    } else {
                        // The status kept depends on mType: 3 for type "3" and 1 for any other
                        // type.
                        val  list= mutableListOf<MyIngTask>().apply {
                            addAll(res.data!!)
                        }
                        if(mType == "3") {
                            val selectedList = list.filter { it.status == 3 }
                            tasks.addAll(selectedList.toMutableList())
                            mBinding.smartRefresh.setEnableLoadMore(list.size==10)
                        }else {
                            val selectedList = list.filter { it.status == 1 }
                            tasks.addAll(selectedList.toMutableList())
                            mBinding.smartRefresh.setEnableLoadMore(list.size==10)
                        }
                    }
                }
                // Both outcomes redraw the list, so a page-1 list cleared before a failed request
                // is shown as empty.
                mBinding.rv.adapter?.notifyDataSetChanged()
            } else {
                mBinding.rv.adapter?.notifyDataSetChanged()
            }
            getLoading().dismiss()
        })
    }

    /**
     * On END both finish calls run, which stops whichever of refresh or load more was active.
     */
    override fun onUiState(state: UiState) {
        super.onUiState(state)
        if (state.networkState == NetworkState.END) {
            mBinding.smartRefresh?.let {
                it.finishRefresh()
                it.finishLoadMore()
            }
        }
    }
    /**
     * s holds Unix seconds as a string and is multiplied by 1000 for Date; it is formatted in the
     * device time zone, so "0" gives "1970-01-01 00:00:00" under UTC, and text that is not a
     * number makes toLong throw.
     */
    fun stampToDate(s: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val lt = s.toLong()
        val date = Date(lt * 1000)
        return simpleDateFormat.format(date)
    }

    companion object{
        /**
         * The name is stored under "type", which init reads back into mType.
         */
        fun newInstance(name: String): MyViewPagerFragment {
            val fragment = MyViewPagerFragment()
            val bundle = Bundle()
            bundle.putString("type", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initImmersionBar() {

    }
}
