/*
 * Holds withdrawal history totals, both kept as nullable strings.
 */
package www.mg.minigm.bean

data class WithdrawalHistorySummary(
    val total_times: String? = null,
    val total_money: String? = null
)
