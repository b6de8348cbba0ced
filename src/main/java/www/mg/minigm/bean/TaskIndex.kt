/*
 * Holds one task entry as a mutable data class, and every field has a default, so it can be built
 * with no arguments; its show-hand flag can be reached under two property names.
 */
package www.mg.minigm.bean

data class TaskIndex (
    var app_name:String="",
    var fa_num:Int = 0,
    var icon:String = "",
    var is_red:Int = 0,
    var name:String = "",
    var no:String = "",
    var now_time:Int = 0,
    var num:String = "",
    var package_name:String = "",
    var red:Int = 0,
    var reward:Int = 0,
    var status:Int = 0,
    var status_name:String = "",
    var step_1_num:Int = 0,
    var step_2_num:Int = 0,
    var task_end_time:Any = Any(),
    var task_label:String = "",
    val task_label_res:List<String>? = null,
    var task_start_time:Any = Any(),
    var task_time:Int = 0,
    var type:Int = 0,
    var isShowHand:Boolean = false,
    )
{
    // The name the callers set the flag under
    var showHand: Boolean
        get() = isShowHand
        /**
         * Both properties would otherwise compile to a JVM setter named setShowHand, so this
         * setter is renamed to putShowHand to avoid the clash.
         */
        @JvmName("putShowHand") set(value) { isShowHand = value }
}
