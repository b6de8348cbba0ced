/*
 * One list entry of four nullable strings, with money kept as text rather than a number.
 */
package www.mg.minigm.bean

data class WithdrawalHistoryList(
    val time_title: String? = null,
    val nickname: String? = null,
    val touxiang: String? = null,
    val money: String? = null

)
