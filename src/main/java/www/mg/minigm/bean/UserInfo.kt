/*
 * Holds one user's account and reward fields as a plain value. Every property has a default, so an
 * instance can be built with no arguments. The earlier fields are mutable vars, while the later
 * nullable vals can only be set at construction or through copy.
 */
package www.mg.minigm.bean

/**
 * As a data class, equality, hashCode, toString and copy use every constructor property listed
 * here, so adding or removing one changes how two instances compare.
 */
data class UserInfo(
    var nickname: String = "",
    var username: String = "",
    var email: String = "",
    var proxy_t: Int = 0,
    var token: String = "",
    var touxiang: String = "",
    var balance: String = "",
    var money: String = "",
    var new_reward: String = "",
    var money_jiancheng: String = "",
    var gaid: String = "",
    var icon: String = "",
    var type: Int = 0,
    var uuid: Int = 0,
    var login_type: Int = 0,
    var share_reward: Int = 0,
    var share_txt: String? = null,
    val uid: String? = null,
    val area: String? = null,
    val bind_google_reward: String? = null,
    val msg_is_read: Int? = null,
    val is_video_flag: Int? = null,
    val new_user_guide: Int? = null,
    val video_url: String? = null,
    val video_reward: String? = null,
    val money_fuhao_res: String? = null,
    val new_userreward_down_time: Long? = null,
    val check_version_flag: Int? = null,
    val first_jf: String? = null,
    val first_money: String? = null,
    val smail_reward: String? = null,
    val task_unlock: String? = null,
)
