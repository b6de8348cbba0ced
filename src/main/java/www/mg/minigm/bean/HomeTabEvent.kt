package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 *页面描述：切换首页底部tab
 *
 */
class HomeTabEvent(var tab: Int = 0) : LiveEvent
