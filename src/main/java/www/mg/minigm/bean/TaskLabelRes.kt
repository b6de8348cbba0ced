/*
 * Wraps a single task time value, which defaults to zero when not given.
 */
package www.mg.minigm.bean

data class TaskLabelRes (
    var task_time : Int  = 0
)
