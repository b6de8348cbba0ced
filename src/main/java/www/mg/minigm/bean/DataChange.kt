/*
 * Holds day, hour, min and second as nullable strings, all null by default.
 */
package www.mg.minigm.bean

data class DataChange(
    val day: String? = null,
    val hour: String? = null,
    val min: String? = null,
    val second: String? = null,
)
