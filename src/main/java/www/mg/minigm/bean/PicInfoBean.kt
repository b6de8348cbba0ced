package www.mg.minigm.bean

/**
 * The uploaded picture's url, null when the answer has none.
 */
data class PicInfoBean(
    val url: String? = null
)
