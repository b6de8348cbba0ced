/*
 * Click handler for a home guide LinearLayout. It logs an analytics event, then calls behavior on
 * the fragment with 170 when clGuideHome01 is visible and 123 otherwise. It posts
 * HomeGuidHideEvent(true), moves the guide step up to 10 if it is lower, and finally posts
 * HomeTabEvent(5).
 */
package www.mg.minigm.main.fragment

import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.base.Constant
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.ext.fireBaseEvent

internal class GuideHomeClick(
    private val fragment: MainFragment
) : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        fireBaseEvent(fragment.requireContext(), "EZ3006")

        val binding = fragment.mBinding
        if (binding.clGuideHome01.isVisible) {
            fragment.behavior(170)
        } else {
            fragment.behavior(123)
        }

        LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))

        // An unset guide step counts as 0
        if ((Constant.newUserGuide ?: 0) < 10) {
            Constant.newUserGuide = 10
            fragment.game2_tixian_welfare()
        }

        LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(5))
    }
}
