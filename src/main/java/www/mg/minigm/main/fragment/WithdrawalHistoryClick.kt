/*
 * Click handler for a ConstraintLayout that posts HomeGuidHideEvent(true) and then opens the
 * withdrawal history screen from the fragment's activity, which must be attached.
 */
package www.mg.minigm.main.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.main.ui.WithdrawalHistoryActivity

internal class WithdrawalHistoryClick(
    private val fragment: MainFragment
) : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))

        WithdrawalHistoryActivity.goto_(fragment.requireActivity())
    }
}
