/*
 * Video screen that plays the video from user info and reports watching to the server. When
 * fullUserInfo delivers its value, the jzd player starts on video_url and a user_video_check
 * request is sent with flag 2. A CompleteVideoEvent with isRefresh sends the same request with
 * flag 1. A CloseVideoEvent with isRefresh shows the loading dialog and finishes after a delay,
 * while the close icon finishes at once. Back presses go to the player first, and onPause stops
 * every player through Jzvd.releaseAllVideos.
 */
package www.mg.minigm.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus

import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.base.Constant
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.CloseVideoEvent
import www.mg.minigm.bean.CompleteVideoEvent
import www.mg.minigm.databinding.ActivityVideoBinding
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils

class VideoActivity : KtBaseAct() {

    private lateinit var mBinding: ActivityVideoBinding;

    override fun onCreate(savedInstanceState: Bundle?) {

        TextToSpeechUtils.instance().initTextToSpeech(this);

        mBinding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        mBinding.ivClose.clickWithTrigger {
            finish()
        }

        // Observing with this activity as owner ties the subscription to its lifecycle; events
        // whose isRefresh is false are ignored.
        LiveEventBus.get(CloseVideoEvent::class.java).observe(this) {
            if(it.isRefresh){
                fireBaseEvent("EZ4037")
                loading.show()
                // The delay is posted on the player view, so it runs on that view's thread;
                // loading stays visible for 2000 ms, then the activity closes.
                mBinding.jzd.postDelayed({
                    loading.dismiss()
                    finish()
                },2000)
            }
        }

        LiveEventBus.get(CompleteVideoEvent::class.java).observe(this) {
            if(it.isRefresh){
                //看完视频，上报
                requestNet({
                    val map = HashMap<String, Any>()
                    map["channel"] = "minigame_2"
                    // Flag 1 marks a finished video, against flag 2 sent when playback starts;
                    // channel and version fields match the start report.
                    map["flag"] = 1
                    map["version"] = ToolUtils.getAppVersionName(this@VideoActivity)
                    map["versionCode"] = ToolUtils.getAppVersionCode(this@VideoActivity)
                    it.user_video_check(HttpUtils.getRequestBody(map))
                }, false, { success, res ->
                    if (success) {
                        res.data
                    }
                })
            }
        }

        fullUserInfo {
            mBinding.jzd.setUp(it.video_url, "")
            mBinding.jzd.startVideo()

            // Set as soon as playback starts, before the start report is sent or answered.
            Constant.refreshWithdrawal = true

            //开始看视频 上报
            requestNet({
                val map = HashMap<String, Any>()
                map["channel"] = "minigame_2"
                map["flag"] = 2
                map["version"] = ToolUtils.getAppVersionName(this@VideoActivity)
                map["versionCode"] = ToolUtils.getAppVersionCode(this@VideoActivity)
                it.user_video_check(HttpUtils.getRequestBody(map))
            }, false, { success, res ->
                if (success) {
                    res.data
                }
            })

        }


    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumes the press, such as leaving full
        // screen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return
        }

        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    companion object {
        /**
         * Opens the screen with FLAG_ACTIVITY_NEW_TASK, and overridePendingTransition(0, 0) turns
         * off the switch animation, which is why the caller must be an Activity.
         */
        fun goto_(context: Activity) {
            context.startActivity(Intent(context, VideoActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            context.overridePendingTransition(0, 0);
        }
    }


    /**
     * 加载封面
     */
    fun loadCover(imageView: ImageView, url: String) {
        // Glide loads url into imageView with center crop, and frame asks for a frame at a set
        // time position when url points to a video; the options become this request manager's
        // defaults.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame(1000 * 4000)
                    .centerCrop()
            )
            .load(url)
            .into(imageView)
    }

}
