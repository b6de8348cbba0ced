/*
 * Builds the countdown reward call: when invoked with a CommonApi, it packs the fixed channel, the
 * activity's no, a random UUID and the app version name and code into a request body, then returns
 * the task_play Observable for the caller to subscribe.
 */
package www.mg.minigm.web

import io.reactivex.Observable
import java.util.UUID
import www.mg.minigm.bean.GameReward
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils

internal class CountdownRewardRequest(
    private val activity: WebViewActivity
) : (CommonApi) -> Observable<BaseResponse<GameReward>> {
    override fun invoke(
        commonApi: CommonApi
    ): Observable<BaseResponse<GameReward>> {
        val map = HashMap<String, Any>()
        map["channel"] = "minigame_2"
        map["no"] = activity.no
        // A new UUID is made on every invoke, so each call sends its own value.
        map["randomUUID"] = UUID.randomUUID()
        map["version"] = ToolUtils.getAppVersionName(activity)
        map["versionCode"] = ToolUtils.getAppVersionCode(activity)
        val requestBody = HttpUtils.getRequestBody(map)
        return commonApi.task_play(requestBody)
    }
}
