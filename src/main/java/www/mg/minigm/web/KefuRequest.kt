/*
 * Stateless builder for the setting_info call: it sends the fixed channel and a key made from the
 * logged-in user's area.
 */
package www.mg.minigm.web

import io.reactivex.Observable
import www.mg.minigm.MyApplication
import www.mg.minigm.bean.UserInfoBean
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpUtils

internal object KefuRequest : (CommonApi) -> Observable<BaseResponse<UserInfoBean>> {
    override fun invoke(
        commonApi: CommonApi
    ): Observable<BaseResponse<UserInfoBean>> {
        val map = HashMap<String, Any>()
        map["channel"] = "minigame_2"
        // With no user info, Kotlin string concatenation makes the key end in the text "null".
        map["key"] = "customerService_" + MyApplication.userInfo?.area
        val requestBody = HttpUtils.getRequestBody(map)
        return commonApi.setting_info(requestBody)
    }
}
