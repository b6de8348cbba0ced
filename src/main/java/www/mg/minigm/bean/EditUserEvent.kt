/*
 * A LiveEventBus event that carries one mutable refresh flag, which is false by default.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class EditUserEvent(var isRefresh:Boolean=false): LiveEvent {
}
