/*
 * Serves as a (Boolean, BaseResponse) callback that, whatever flag or response it gets, posts
 * HomeGuidHideEvent(true) on the event bus.
 */
package www.mg.minigm.main.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.network.BaseResponse

 object GuideHideNotifier1: (Boolean, BaseResponse<Any>) -> Unit {

    override fun invoke(p1: Boolean, p2: BaseResponse<Any>) {
        LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))
    }
}
