package www.mg.minigm.bean

/**
 * The coins a claimed new-user task gave; null when the answer has none.
 */
data class RewardBean(
    val reward: Int? = null
)
