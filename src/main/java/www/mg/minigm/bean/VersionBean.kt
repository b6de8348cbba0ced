/*
 * Five nullable string fields, is_update and enforce included, each defaulting to null; extends
 * Form.
 */
package www.mg.minigm.bean

data class VersionBean(
    val url: String? = null,
    val content: String? = null,
    val is_update: String? = null,
    val enforce: String? = null,
    val version: String? = null,
) : Form()
