/*
 * Holds two integer counters defaulting to zero and a nested Res value.
 */
package www.mg.minigm.bean

data class DayliList(
    var dayli_flag: Int = 0,
    var dayli_num: Int = 0,
    var res: Res = Res()
)
