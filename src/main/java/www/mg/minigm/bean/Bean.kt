/*
 * Holds a name and coins pair, both strings, defaulting to empty.
 */
package www.mg.minigm.bean

data class Bean(var name: String = "", var coins: String = "")
