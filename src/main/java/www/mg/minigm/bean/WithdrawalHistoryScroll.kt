/*
 * One scroll entry of three nullable strings; equality and copy come from the data class.
 */
package www.mg.minigm.bean

data class WithdrawalHistoryScroll(
    val money: String? = null,
    val touxiang: String? = null,
    val data: String?= null

)
