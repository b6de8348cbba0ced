/*
 * Shows the user's notices, fetched from the server, as a vertical list. Each row is drawn either
 * as an image card that opens NoticeDetailActivity or as a text card whose label comes from the
 * notice type. onCreate first binds a CommonAdapter to the notices list and then sends the
 * request. The request callback appends to that same list and refreshes the adapter.
 * initImmersionBar reads mBinding.llToolbar, so it needs the binding to be inflated first.
 */
package www.mg.minigm.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.NoticeBean
import www.mg.minigm.databinding.ActivityNoticeBinding
import www.mg.minigm.databinding.ItemNoticeBinding
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.CusLinearLayoutManager
import www.mg.minigm.tool.ToolUtils
import www.mg.minigm.tool.recycleview.CommonAdapter

class NoticeActivity : KtBaseAct() {

    /**
     * The adapter and the request callback both use this one list, so it is only filled in place
     * and never reassigned.
     */
    private val notices = mutableListOf<NoticeBean>()
    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityNoticeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        TextToSpeechUtils.instance().initTextToSpeech(this)
        // The layout is inflated and set before super.onCreate runs, so mBinding is already
        // assigned by then.
        mBinding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)

        mBinding.ivBack.setOnClickListener(View.OnClickListener { finish() })
        // Makes sure the list starts empty before the response is appended to it.
        notices.clear()

        mBinding.rvData.layoutManager =
            CusLinearLayoutManager(this@NoticeActivity, RecyclerView.VERTICAL, false)
        // The adapter holds the notices list itself, so rows appear only after the list is filled
        // and notifyDataSetChanged is called.
        mBinding.rvData.adapter =
            CommonAdapter(
                this@NoticeActivity,
                ItemNoticeBinding::class.java,
                notices
            ) { binding: ItemNoticeBinding, item: NoticeBean, position: Int ->
                when(item.type){
                    -1->{
                        // Type -1 marks an image notice, which shows the image card and hides the
                        // text card; every other type takes the else branch.
                        binding.llImgMsg.visibility = View.VISIBLE
                        binding.llMsg.visibility = View.GONE
                        // The image is loaded with corners rounded to a radius of 6 pixels.
                        Glide.with(this).load(item.img).apply(RequestOptions.bitmapTransform(RoundedCorners(6)))
                            .into(binding.ivItemNotice)
                        binding.tvNotifyTitle.text  = item.name
                        binding.tvNotifyHint.text = item.detail
                        binding.llImgMsg.setOnClickListener {
                            // Passes the id and datetime along, because the detail screen shows
                            // this time rather than one from its own response.
                            NoticeDetailActivity.goto_(this,item.id,item.datetime)
                        }
                    }
                    else->{
                        binding.llImgMsg.visibility = View.GONE
                        binding.llMsg.visibility = View.VISIBLE

                        // Maps the numeric type to a label. For example, type 5 gives
                        // withdrawal_failed, and unlisted values such as 0, 8 or 9 fall to
                        // official_news.
                        binding.tvStatus.text  = when (item.type) {
                            1-> resources.getString(R.string.newcomer_news)
                            2-> resources.getString(R.string.invitation_code_binding_reward)
                            3-> resources.getString(R.string.withdraw_successfully)
                            4-> resources.getString(R.string.task_successful)
                            5-> resources.getString(R.string.withdrawal_failed)
                            6-> resources.getString(R.string.task_failed)
                            7-> resources.getString(R.string.feedback_reply)
                            10-> resources.getString(R.string.lucky_eward)
                            else-> resources.getString(R.string.official_news)
                        }

                        binding.tvReason.text = item.detail_desc
                        // The reason row is hidden when detail_desc is null or "".
                        if (item.detail_desc.isNullOrEmpty()) {
                            binding.llReason.visibility = View.GONE
                        } else {
                            binding.llReason.visibility = View.VISIBLE
                        }
                        // A null detail is rendered as empty text instead of being passed to
                        // Html.fromHtml.
                        binding.tvMark.text = Html.fromHtml(item.detail ?: "")
                        // The spacer is hidden only when detail contains "<p>". A null detail
                        // makes the check null rather than true, so the spacer stays visible.
                        if (item.detail?.contains("<p>") == true) {
                            binding.viewSpace.visibility = View.GONE
                        } else {
                            binding.viewSpace.visibility = View.VISIBLE
                        }
                    }
                }

                // The time is set for both card kinds.
                binding.tvItemTime.text = item.datetime
            }
        // The body carries a fixed channel plus the app's version name and code. it is the service
        // object that requestNet supplies.
        requestNet( {
            val map = HashMap<String, Any>()
            map["channel"] = "minigame_2"
            map["version"] = ToolUtils.getAppVersionName(this)
            map["versionCode"] = ToolUtils.getAppVersionCode(this)
            val jsonBody = HttpUtils.getRequestBody(map)
            it.get_gg_msg(jsonBody)
        }, callback = { success, res ->
            if (success) {
                // Null data leaves the list untouched; an empty list still reaches the refresh
                // below.
                res.data?:return@requestNet
                // Results are appended, not replaced.
                notices.addAll(res.data!!)
                mBinding.rvData.adapter?.notifyDataSetChanged()
            } else {
                // On failure the server's message is shown and the list stays empty.
                showT(res.msg)
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBar(mBinding.llToolbar)    //解决状态栏和布局重叠问题
            .statusBarColor(R.color.text_white)
            .init()
    }

    companion object {
        fun goto_(context: Activity) {
            context.startActivity(Intent(context, NoticeActivity::class.java))
            // Passing 0, 0 switches off the enter and exit animations.
            context.overridePendingTransition(0, 0)
        }
    }
}
