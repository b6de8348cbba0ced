/*
 * Holds three optional red-dot counts, each left null unless given, which differs from zero.
 */
package www.mg.minigm.bean

data class TaskRedDot (
    val red_dot_sum: Int? = null,
    val red_dot_game: Int? = null,
    val red_dot_task: Int? = null
)
