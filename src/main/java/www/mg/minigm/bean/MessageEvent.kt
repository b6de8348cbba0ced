/*
 * Three mutable, defaulted fields allow construction with no arguments.
 */
package www.mg.minigm.bean

data class MessageEvent(
    var name: String = "",
    var type: Int = 0,
    var status: Int = 0
)
