/*
 * Groups two nullable lists of entries with one summary object; every field defaults to null.
 */
package www.mg.minigm.bean

data class WithdrawalHistoryBean(
    val scroll: List<WithdrawalHistoryScroll>? = null,
    val summary: WithdrawalHistorySummary? = null,
    val list: List<WithdrawalHistoryList>? = null

)
