/*
 * Holds a refresh flag and can be posted through LiveEventBus; the flag defaults to false.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class BackRefreshEvent(var isRefresh: Boolean = false) : LiveEvent
