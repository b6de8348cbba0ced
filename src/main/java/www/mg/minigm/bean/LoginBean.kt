/*
 * Pairs a token string with a UserInfo in one data class.
 */
package www.mg.minigm.bean

data class LoginBean(
    val token: String,
    val user_info: UserInfo
)
