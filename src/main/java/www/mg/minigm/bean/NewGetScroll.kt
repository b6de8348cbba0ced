/*
 * All four properties are nullable and default to null.
 */
package www.mg.minigm.bean

data class NewGetScroll(
    val type: String? = null,
    val money: String? = null,
    val data: String? = null,
    val touxiang: MutableList<String>? = null
) {
}
