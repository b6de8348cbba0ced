/*
 * Does the same as the ConstraintLayout handler but for a LinearLayout: it posts
 * HomeGuidHideEvent(true), then opens the withdrawal history screen from the fragment's activity.
 */
package www.mg.minigm.main.fragment

import android.widget.LinearLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.main.ui.WithdrawalHistoryActivity

internal class WithdrawalHistoryLinearClick(
    private val fragment: MainFragment
) : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))
        WithdrawalHistoryActivity.goto_(fragment.requireActivity())
    }
}
