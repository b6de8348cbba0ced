package www.mg.minigm.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.jzvd.JzvdStd
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.R
import www.mg.minigm.bean.CloseVideoEvent
import www.mg.minigm.bean.CompleteVideoEvent

/**
 * The new-user video player. It uses the app's jz_layout_std, whose replay row (ll_vedio_replay)
 * shows once the video has played to the end: its first item plays the video again, its second
 * (back to the home page) closes it. The completion and the close are posted on LiveEventBus for
 * VideoActivity.
 */
class MyJzvdStd : JzvdStd {
    // No initializer: JzvdStd's constructor calls init() first, and an initializer would reset it.
    private lateinit var llVedioReplay: LinearLayout

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        // Must follow super.init(context), which sets up the views this lookup searches.
        llVedioReplay = findViewById(R.id.ll_vedio_replay)
        llVedioReplay.visibility = View.GONE
        // The action depends on child order: index 0 replays and index 1 closes, so reordering the
        // row swaps them.
        llVedioReplay.getChildAt(0).setOnClickListener {
            llVedioReplay.visibility = View.GONE
            startVideo()
        }
        llVedioReplay.getChildAt(1).setOnClickListener {
            LiveEventBus.get(CloseVideoEvent::class.java).post(CloseVideoEvent(true))
        }
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // Shown only on playback reaching the end; a replay hides the row again.
        llVedioReplay.visibility = View.VISIBLE
        LiveEventBus.get(CompleteVideoEvent::class.java).post(CompleteVideoEvent(true))
    }
}
