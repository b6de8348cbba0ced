package www.mg.minigm.bean

import com.jeremyliao.liveeventbus.core.LiveEvent

//推出登录
class LoginOutEvent(var isRefresh: Boolean = false) : LiveEvent
