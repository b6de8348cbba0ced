/*
 * Receives the step-3 guide result and takes no action on it.
 */
package www.mg.minigm.main.fragment

import www.mg.minigm.network.BaseResponse

internal object UserGuideStep3Callback : (Boolean, BaseResponse<Any>) -> Unit {
    override fun invoke(p1: Boolean, p2: BaseResponse<Any>) {

    }
}
