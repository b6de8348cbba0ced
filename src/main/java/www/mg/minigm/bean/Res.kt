package www.mg.minigm.bean

/**
 * The seven daily sign-in rewards, one per day; each may be null.
 */
data class Res(
    val reward_1: String? = null,
    val reward_2: String? = null,
    val reward_3: String? = null,
    val reward_4: String? = null,
    val reward_5: String? = null,
    val reward_6: String? = null,
    val reward_7: String? = null
)
