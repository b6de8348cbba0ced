/*
 * Builds the game reward call: when invoked with a CommonApi, it sends the fixed channel, the
 * activity's game_id, a random UUID and the app version name and code, then returns the
 * game_reward Observable for the caller to subscribe.
 */
package www.mg.minigm.web

import io.reactivex.Observable
import java.util.UUID
import www.mg.minigm.bean.GameReward
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils

internal class GameRewardRequest(
    private val activity: WebViewActivity
) : (CommonApi) -> Observable<BaseResponse<GameReward>> {
    override fun invoke(
        commonApi: CommonApi
    ): Observable<BaseResponse<GameReward>> {
        val map = HashMap<String, Any>()
        map["channel"] = "minigame_2"
        // game_id is read from the activity on each invoke, not when this object is built.
        map["game_id"] = activity.game_id
        map["randomUUID"] = UUID.randomUUID()
        map["version"] = ToolUtils.getAppVersionName(activity)
        map["versionCode"] = ToolUtils.getAppVersionCode(activity)
        val requestBody = HttpUtils.getRequestBody(map)
        return commonApi.game_reward(requestBody)
    }
}
