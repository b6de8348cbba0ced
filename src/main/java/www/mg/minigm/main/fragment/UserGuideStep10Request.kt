/*
 * Builds the user_guide request for guide step 10 with a channel, the step number, and the app's
 * version name and code. The version values come from the fragment's context, so the fragment must
 * be attached, because requireContext throws otherwise.
 */
package www.mg.minigm.main.fragment

import io.reactivex.Observable
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils

internal class UserGuideStep10Request(
    private val fragment: MainFragment
) : (CommonApi) -> Observable<BaseResponse<Any>> {
    override fun invoke(api: CommonApi): Observable<BaseResponse<Any>> {
        val map = hashMapOf<String, Any>()
        map["channel"] = "minigame_2"
        map["user_guide_step"] = 10
        map["version"] = ToolUtils.getAppVersionName(fragment.requireContext())
        map["versionCode"] = ToolUtils.getAppVersionCode(fragment.requireContext())
        return api.user_guide(HttpUtils.getRequestBody(map))
    }
}
