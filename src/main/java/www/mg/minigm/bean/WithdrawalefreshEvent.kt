/*
 * LiveEventBus event carrying a mutable refresh flag, default false.
 */
package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

class WithdrawalefreshEvent(var isRefresh: Boolean = false) : LiveEvent
