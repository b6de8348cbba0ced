/*
 * A LiveEventBus event that carries one mutable refresh flag, which defaults to false.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class HomeGuidHideEvent(var isRefresh:Boolean=false): LiveEvent {
}
