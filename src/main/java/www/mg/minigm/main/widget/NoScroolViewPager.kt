/*
 * A ViewPager that never intercepts touches and consumes each one without calling super, so
 * swiping cannot change pages; only code such as setCurrentItem can.
 */
package www.mg.minigm.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScroolViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    //是否可以进行滑动
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
