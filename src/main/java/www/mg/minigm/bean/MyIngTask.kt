/*
 * Task data: nine fields default to empty or zero, seven nullable ones to null.
 */
package www.mg.minigm.bean

/**
 * Only red_dot_flag is var; every other property is read-only.
 */
data class MyIngTask(
    val create_time: String = "",
    val down_time: Int = 0,
    val icon: String = "",
    val name: String = "",
    val no: String = "",
    val reward: Int = 0,
    val step: Int = 0,
    val step_total: Int = 0,
    val type: Int = 0,
    val play_days: String? = null,
    val status: Int? = null,
    val app_name: String? = null,
    val play_num_data: String? = null,
    val play_date: String? = null,
    val limit_time: String? = null,
    var red_dot_flag: Int? = null,
) {
}
