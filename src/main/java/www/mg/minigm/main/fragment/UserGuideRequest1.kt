/*
 * Builds the user-guide call: channel, a fixed guide step of 10 and the app version go into a
 * request body for api.user_guide.
 */
package www.mg.minigm.main.fragment

import io.reactivex.Observable
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils

 class UserGuideRequest1(private val owner: MainFragment):(CommonApi)->Observable<BaseResponse<Any>> {

    override fun invoke(api: CommonApi): Observable<BaseResponse<Any>> {
        val params = HashMap<String, Any>().apply {
            put("channel", "minigame_2")
            put("user_guide_step", 10)
            // Both version fields come from requireContext, so the owner fragment must be attached
            // when this runs.
            put("version", ToolUtils.getAppVersionName(owner.requireContext()))
            put("versionCode", ToolUtils.getAppVersionCode(owner.requireContext()))
        }
        val body = HttpUtils.getRequestBody(params)
        return api.user_guide(body)
    }
}
