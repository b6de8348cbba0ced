/*
 * Handles the video-check response and reads its data only when the success flag p1 is true.
 */
package www.mg.minigm.main.fragment

import www.mg.minigm.bean.UserVideoCheck
import www.mg.minigm.network.BaseResponse

internal object UserVideoCheckCallback : (Boolean, BaseResponse<UserVideoCheck>) -> Unit {

    override fun invoke(p1: Boolean, p2: BaseResponse<UserVideoCheck>) {
        if (p1) {
            val data = p2.data
        }
    }
}
