/*
 * Shows a day, hour, minute and second countdown held in a view binding, and refreshes it once a
 * second from an Android CountDownTimer. setTime cancels any running timer and starts a new one
 * whose onTick splits the remaining milliseconds into the four fields. A detach also cancels the
 * timer. Both paths read mBinding, which only the two-argument constructor creates.
 */
package www.mg.minigm.main.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import www.mg.minigm.databinding.WidgetTimeCutdownBinding

class CuteDownText : LinearLayout {
    lateinit var mBinding: WidgetTimeCutdownBinding
    /**
     * Null until the first setTime; it is the one timer that both setTime and a detach cancel.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Each call cancels the earlier timer, then creates and starts a new one that ticks every
     * 1000 ms for time milliseconds.
     */
    fun setTime(time: Long) {
        countDownTimer?.cancel()
        // A zero time hides the body and writes plain "0" values, then falls through, so a
        // zero-length timer is still created and started.
        if ((time == 0L)) {
            mBinding.timeBody.visibility = GONE
            mBinding.day.text = "0"
            mBinding.hours.text = "0"
            mBinding.min.text = "0"
            mBinding.sec.text = "0"
        }
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var hours: Long
                var minutes: Long
                var second: Long
                var days: Long
                // split the remaining milliseconds into days, hours, minutes and seconds
                days = millisUntilFinished / (1000 * 60 * 60 * 24)
                // For 90,061,000 ms left, days is 1 and this remainder is 3,661,000. Minutes then
                // keeps 61,000 and second keeps 1,000, and the divisions below turn them into 1 h,
                // 1 min and 1 s.
                hours = millisUntilFinished - days * (1000 * 60 * 60 * 24)
                minutes = hours -
                        (hours / (1000 * 60 * 60) * (1000 * 60 * 60))
                second = minutes -
                        (minutes / (1000 * 60) * (1000 * 60))
                hours = hours / (1000 * 60 * 60)
                minutes = minutes / (1000 * 60)
                second = second / 1000


                // Single-digit values are padded to two characters, so 5 shows as "05".
                var day: String = java.lang.String.valueOf(days)

                if ((day.length < 2)) {
                    day = "0$day"

                }
                var hour: String = java.lang.String.valueOf(hours)

                if ((hour.length < 2)) {
                    hour = "0$hour"

                }
                var min: String = java.lang.String.valueOf(minutes)

                if ((min.length < 2)) {
                    min = "0$min"
                }
                var sec: String = java.lang.String.valueOf(second)

                if ((sec.length < 2)) {
                    sec = "0$sec"
                }
                // Only the day field gets a suffix, so one day shows as "01d" while the other
                // fields stay bare numbers.
                mBinding!!.day.text = day + "d"
                mBinding!!.hours.text = hour
                mBinding!!.min.text = min
                mBinding!!.sec.text = sec

            }

            // Nothing runs at the end, so the fields keep whatever the last delivered tick wrote.
            override fun onFinish() {
            }
        }
        countDownTimer!!.start()
    }

    // The timer stops when the view leaves its window, so it no longer holds the view.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = WidgetTimeCutdownBinding.inflate(LayoutInflater.from(context),this,true)
    }
}
