/*
 * Carries a nullable integer small_flag and two money strings; subclasses Form.
 */
package www.mg.minigm.bean

data class UserVideoCheck(
    val small_flag: Int? = null,
    val small_money: String? = null,
    val small_money_b: String? = null
) : Form()
