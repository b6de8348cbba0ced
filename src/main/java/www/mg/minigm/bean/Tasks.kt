/*
 * Mutable task record whose fields all default to empty strings or zero, so it can be built
 * without arguments.
 */
package www.mg.minigm.bean

data class Tasks(
    var action: String = "",
    var area: Int = 0,
    var cn_title: String = "",
    var condition: Int = 0,
    var content: String = "",
    var id: Int = 0,
    var reward: Int = 0,
    var status: Int = 0,
    var title: String = ""  ,
    var type: Int = 0
)
