/*
 * A LiveEventBus event that carries an optional index, which stays null when none is given.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class HomeGuidEvent(var index:Int?=null): LiveEvent {
}
