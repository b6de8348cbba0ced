/*
 * Shows a vertical list of games filtered by a label and opens a tapped game in WebViewActivity.
 * newInstance stores the label under "type", and init reads it into mType and binds the adapter to
 * the tasks list. Each onVisible call runs getGameList, which empties tasks, posts a request
 * carrying mType and refills tasks from the response. mIsRefreshing is true from the request until
 * its callback runs. init has to run before getGameList, because getGameList uses mBinding.
 */
package www.mg.minigm.main.fragment.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import www.mg.minigm.base.KtBaseFragment
import www.mg.minigm.bean.GameListBean
import www.mg.minigm.databinding.FgPlayerViewpagerBinding
import www.mg.minigm.databinding.ItemPlayerViewpagerBinding
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.recycleview.CommonAdapter
import www.mg.minigm.web.WebViewActivity

class PlayerViewPagerFragment : KtBaseFragment() {
    private lateinit var mBinding: FgPlayerViewpagerBinding
    private var mIsRefreshing = false
    /**
     * Filter label sent as "lable" in every list request; it stays empty until init reads the
     * arguments.
     */
    var mType = ""
    /**
     * The same list instance is handed to the adapter, so every change to it needs a
     * notifyDataSetChanged call to appear on screen.
     */
    private val tasks = mutableListOf<GameListBean>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FgPlayerViewpagerBinding.inflate(layoutInflater)
        init()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onVisible() {
        super.onVisible()
        getGameList()
    }

    fun init() {
        arguments?.let {
            // If no "type" was stored, getString returns null and toString() turns it into the
            // text "null", which is then sent as the filter.
            mType = it.getString("type").toString()
        }
        mBinding.rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rv.adapter = CommonAdapter(
            requireActivity(),
            ItemPlayerViewpagerBinding::class.java, tasks
        ) { binding: ItemPlayerViewpagerBinding, data: GameListBean, pos: Int ->
            binding.name.text = data.name
            binding.desc.text = data.lable
            // Glide.with(this) ties the image load to this fragment's lifecycle, and
            // RoundedCorners(36) rounds the icon with a 36-pixel radius.
            Glide.with(this).load(data.icon).apply(
                RequestOptions.bitmapTransform(RoundedCorners(36)))
                .into(binding.icon)
            binding.llContent.clickWithTrigger(block = {
                behavior(106)
                WebViewActivity.goto_(requireActivity(), Bundle().apply {
                    putString("url", data.path)
                    putString("title", data.name)
                    // play_time is put only when it is non-null, so the receiving activity finds
                    // no such key otherwise.
                    data.play_time?.let {
                        putInt("play_time", it)
                    }
                    putString("game_id", data.id.toString())
                })
            })
        }
        // Swallow touches while the list is being reloaded
        mBinding.rv.setOnTouchListener { v, event ->
            mIsRefreshing
        }
    }

    fun getGameList() {
       // Clearing the rows before the request removes the previous results at once, instead of
       // keeping them until the answer arrives.
       mIsRefreshing = true
        tasks.clear()
        mBinding.rv.adapter?.notifyDataSetChanged()
        requestNet({
            val map = HashMap<String, Any>()
            map.put("channel", "minigame_2")
            map.put("version", ToolUtils.getAppVersionName(requireContext()))
            map.put("versionCode", ToolUtils.getAppVersionCode(requireContext()))
            map.put("lable", mType)
            // A limit of 10000 on page 1 asks for the whole filtered list in a single page.
            map.put("limit", "10000")
            map.put("page", "1")

            val requestBody = HttpUtils.getRequestBody(map)
            it.gameList(requestBody)
        }) { isSuccess: Boolean, res: BaseResponse<List<GameListBean>> ->
            mIsRefreshing = false
            if (isSuccess && res.data != null) {
                // Only a successful response with non-null data adds rows; an empty list leaves
                // the view blank. Cleared again so that the answer to an earlier visit's request,
                // arriving too, does not add its rows twice.
                tasks.clear()
                tasks.addAll(res.data!!)
                mBinding.rv.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initImmersionBar() {
    }

    companion object {
        fun newInstance(name: String): PlayerViewPagerFragment {
            return PlayerViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putString("type", name)
                }
            }
        }
    }
}
