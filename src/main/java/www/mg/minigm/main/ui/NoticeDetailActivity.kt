/*
 * Shows the full text of one notice. It reads the id and time extras that goto_ puts in the intent
 * and requests the article by that id. The title and the HTML body come from the response, while
 * the time shown is the one passed in by the caller.
 */
package www.mg.minigm.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.databinding.ActivityNoticeDetailBinding
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils

class NoticeDetailActivity : KtBaseAct() {

    private lateinit var mBinding: ActivityNoticeDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        TextToSpeechUtils.instance().initTextToSpeech(this)
        mBinding = ActivityNoticeDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)

        mBinding.ivBack.setOnClickListener(View.OnClickListener { finish() })
        // The keys must match the ones used in goto_; a missing extra reads as null.
        val id = intent.getStringExtra("notice_id")
        val time = intent.getStringExtra("notice_time")

        requestNet({
            val map = HashMap<String, Any>()
            map["channel"] = "minigame_2"
            // When the id is null, the request is sent with no id field.
            if (id != null){
                map["id"] = id
            }
            map["version"] = ToolUtils.getAppVersionName(this@NoticeDetailActivity)
            map["versionCode"] = ToolUtils.getAppVersionCode(this@NoticeDetailActivity)
            val jsonBody = HttpUtils.getRequestBody(map)
            it.article(jsonBody)
        }, callback = { success, res ->
            if (success) {
                // A null data leaves all three views unchanged; otherwise the content is rendered
                // as HTML.
                if (res.data != null) {
                    mBinding.tvMark.text = Html.fromHtml(res.data?.content)
                    // The time is taken from the intent, not from the response.
                    mBinding.tvTime.text = time
                    mBinding.tvTitle.text = res.data?.name
                }
            } else {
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
        /**
         * Null id or time is still stored as an extra and reads back as null.
         */
        fun goto_(context: Activity, id: String?, time: String?) {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            intent.putExtra("notice_id", id)
            intent.putExtra("notice_time", time)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }
}
