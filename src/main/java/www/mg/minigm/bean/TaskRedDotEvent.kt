/*
 * Carries an optional TaskRedDot as an event for LiveEventBus subscribers.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class TaskRedDotEvent(
    var taskRedDot: TaskRedDot? = null,
) : LiveEvent
