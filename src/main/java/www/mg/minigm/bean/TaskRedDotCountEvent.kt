/*
 * Carries a red-dot count, defaulting to zero, and implements LiveEvent so it can be posted on
 * LiveEventBus.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class TaskRedDotCountEvent(
    var count: Int = 0
) : LiveEvent
