package www.mg.minigm.bean

/**
 * One notice of get_gg_msg, or the article of one notice. type -1 is an image card; id is text,
 * handed on to the detail screen.
 */
data class NoticeBean(
    val id: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val img: String? = null,
    val detail: String? = null,
    val detail_desc: String? = null,
    val datetime: String? = null,
    val content: String? = null
)
