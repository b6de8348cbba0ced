/*
 * Holds one mutable name string, which is empty unless one is passed in.
 */
package www.mg.minigm.bean

data class GameTypeBean (
    var name:String=""
)
