package www.mg.minigm.bean

/**
 *页面描述：NewUserTaskRewardList
 *
 */
data class NewUserTaskRewardList(
    val id: String? = null,
    val name: String? = null,
    val reward: String? = null,
    val condition: Int? = null,
    val no: String? = null,
    var status: String? = null
) {
}
