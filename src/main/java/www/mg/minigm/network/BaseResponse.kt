/*
 * Generic reply envelope: a status code and message, a nullable payload of type T, and paging
 * counts.
 */
package www.mg.minigm.network

import java.io.Serializable

class BaseResponse<T> : Serializable {
    var code: String="0"
    var msg: String=""
    var data: T?=null
    var total: Int=0
    var count:Long=0
    var pages:Long=0
}
