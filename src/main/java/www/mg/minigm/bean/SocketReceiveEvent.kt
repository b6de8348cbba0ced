/*
 * Wraps a nullable raw socket payload string as a LiveEvent, the event type LiveEventBus carries.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class SocketReceiveEvent(val data: String? = null) :
    LiveEvent {


}
