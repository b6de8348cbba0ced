/*
 * Holds twelve numbered customerService string slots, each nullable and defaulting to null, so an
 * instance can be built with any subset set and the rest left null.
 */
package www.mg.minigm.bean

data class UserInfoBean (
    val customerService_1: String? = null,
    val customerService_2: String? = null,
    val customerService_3: String? = null,
    val customerService_4: String? = null,
    val customerService_5: String? = null,
    val customerService_6: String? = null,
    val customerService_7: String? = null,
    val customerService_8: String? = null,
    val customerService_9: String? = null,
    val customerService_10: String? = null,
    val customerService_11: String? = null,
    val customerService_12: String? = null
)
