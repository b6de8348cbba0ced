/*
 * Holds app-wide configuration and in-memory state in one object. Endpoints, ids and storage key
 * names are compile-time constants. The web page URLs are formatted once, when the object is first
 * used, from url, channel and environment. The plain vars are shared flags and values that start
 * from these defaults on each process start. The last block aliases some of them under other JVM
 * names.
 */
package www.mg.minigm.base

import www.mg.minigm.bean.VersionBean

object Constant {
    const val isDebug: Boolean = true
    var isRefreshWithdrawal = false
    var versionBean: VersionBean? = null
    const val IS_NEW_USER = "is_new_user"
    const val GALVEDEX_PLACEMENT_ID = "YOUR_GALVEDEX_PLACEMENT_ID"
    const val channel = "eztouch"
    const val environment = "development"
    const val url = "game.site.example"
    const val BASEURL = "https://api.service.example"
    /**
     * Fills %1$s, %2$s and %3$s with url, channel and environment as the host and the first two
     * path segments; the string ends in "token=", so callers append the token value.
     */
    val Withdrawal_url = String.format("https://%1\$s/%2\$s/%3\$s/common/#/reward?token=", url, channel, environment)
    val Withdrawal_history_url = String.format("https://%1\$s/%2\$s/%3\$s/common/#/reward/history?token=", url, channel, environment)
    /**
     * The URLs above use the lowercase channel value, not this one.
     */
    const val CHANNEL = "minigame_2"
    val game_task = String.format("https://%1\$s/%2\$s/%3\$s/common/#/task/game", url, channel, environment)
    val detail_task = String.format("https://%1\$s/%2\$s/%3\$s/common/#/task/detail", url, channel, environment)
    val remain_task = String.format("https://%1\$s/%2\$s/%3\$s/common/#/task/remain", url, channel, environment)
    val CPL_task = String.format("https://%1\$s/%2\$s/%3\$s/common/#/task/gameCPL", url, channel, environment)
    val simulator_task = String.format("https://%1\$s/%2\$s/%3\$s/common/#/task/simulator", url, channel, environment)
    /**
     * Same host and prefix as the task pages, but under activities/#/ rather than common/#/.
     */
    val activitys = String.format("https://%1\$s/%2\$s/%3\$s/activities/#/", url, channel, environment)

    const val Server_Client_id = "YOUR_SERVER_CLIENT_ID"
    /*-------------------------------------------------------------------------------------------Store-*/
    //启动应用次数
    var count = 0
    //是否登录
    var isLogin = false
    const val LOGIN_TYPE = "login_type"
    //是否游戏中
    var isPlay = false
    const val UUID = "uuid"
    const val randomUUID = "randomUUID"
    const val GAID = "gaid"
    const val SERVERIP = "setverip"
    //token
    const val TOKEN = "token"
    const val USERINFO = "user_info"
    //首次登录的游戏缓存key
    const val FirstTime = "FirstTime"
    const val ISFIRST = "is_first"
    const val User_Guid = "user_guid"
    //未上报前的游戏时间key
    const val UpFirstTime = "UpFirstTime"
    const val countDownTimer = "countDownTimer"
    var game_id: String? = null
    const val NUM = "num"
    var play_time = 0
    var newUserGuide: Int? = null
    var isRefreshTab1 = true
    var isRefreshTab2 = true
    var isRefreshTab3 = true
    var isRefreshTab4 = true
    var isRedDot = true
    var balanceStr: String = "0"
    var moneyStr: String = "0"
    //拍照返回的code
    const val PIC_RES_CODE = 101
    const val websocket_url = "wss://api.socket.example/wss"

    // The names the callers write these flags and urls under (their JVM accessors renamed apart)
    @set:JvmName("putRefreshTab1") var refreshTab1 by ::isRefreshTab1
    @set:JvmName("putRefreshTab2") var refreshTab2 by ::isRefreshTab2
    @set:JvmName("putRefreshTab3") var refreshTab3 by ::isRefreshTab3
    @set:JvmName("putRefreshTab4") var refreshTab4 by ::isRefreshTab4
    @set:JvmName("putRedDot") var redDot by ::isRedDot
    @set:JvmName("putRefreshWithdrawal") var refreshWithdrawal by ::isRefreshWithdrawal
    /**
     * Renamed for the same reason: its JVM signature matches isRefreshTab1's setter.
     */
    @JvmName("putRefreshTab1Of") fun setRefreshTab1(refresh: Boolean) { isRefreshTab1 = refresh }
    /**
     * Withdrawal_url's getter is already getWithdrawal_url on the JVM, so this getter takes
     * another name.
     */
    @get:JvmName("withdrawalUrl") val withdrawal_url get() = Withdrawal_url
    @get:JvmName("withdrawalHistoryUrl") val withdrawal_history_url get() = Withdrawal_history_url
}
