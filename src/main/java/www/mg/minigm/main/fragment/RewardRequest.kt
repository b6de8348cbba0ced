/*
 * Builds the reward-claim call for one new-user task: channel, reward id and app version go into a
 * parameter map, which becomes a request body for api.minigame_reward, and that observable is
 * returned for the caller to subscribe to.
 */
package www.mg.minigm.main.fragment

import io.reactivex.Observable
import www.mg.minigm.bean.NewUserTaskRewardList
import www.mg.minigm.bean.RewardBean
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.CommonApi
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.ToolUtils

 class RewardRequest(private val list: NewUserTaskRewardList, private val owner: MainFragment):(CommonApi)->Observable<BaseResponse<RewardBean>> {

    override fun invoke(api: CommonApi): Observable<BaseResponse<RewardBean>> {
        val params = HashMap<String, Any>().apply {
            put("channel", "minigame_2")
            // reward_id is left out of the map entirely when the item has no id, rather than sent
            // as null.
            list.id?.let {
                put("reward_id", it)
            }
            put("version", ToolUtils.getAppVersionName(owner.requireContext()))
            put("versionCode", ToolUtils.getAppVersionCode(owner.requireContext()))
        }
        val body = HttpUtils.getRequestBody(params)
        return api.minigame_reward(body)
    }
}
