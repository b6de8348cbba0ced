/*
 * Applies a game reward response to the WebViewActivity: the first reward shows a banner, later
 * ones only store next_reward. It then sets the shared Constant.play_time, and three seconds later
 * hides the banner and starts the next countdown if the server flagged one.
 */
package www.mg.minigm.web

import android.view.View
import www.mg.minigm.base.Constant
import www.mg.minigm.bean.GameReward
import www.mg.minigm.network.BaseResponse

internal class GameRewardHandler(
    private val activity: WebViewActivity
) : (Boolean, BaseResponse<GameReward>) -> Unit {
    override fun invoke(
        success: Boolean,
        res: BaseResponse<GameReward>
    ) {
        if (!success || res.data == null) {
            return
        }
        // The banner shows "+" followed by the amount, for example "+50" for a reward of 50.
        if (activity.game_reward.isNullOrEmpty()) {
            activity.game_reward = res.data?.reward
            activity.mBinding.llGameReward.visibility = View.VISIBLE
            activity.mBinding.tvGameReward.text = "+" + activity.game_reward
        } else {
            activity.game_reward = res.data?.next_reward
        }
        // Any reward_flag other than 1 resets play_time to 0; for example, flag 1 with next_time
        // 30 sets it to 30.
        if (res.data?.reward_flag == 1) {
            Constant.play_time = res.data?.next_time ?: 0
        } else {
            Constant.play_time = 0
        }
        // Hide the reward banner after 3 seconds, then start the next countdown if one is due
        activity.mBinding.llGameReward.postDelayed({
            activity.runOnUiThread {
                activity.mBinding.llGameReward.visibility = View.GONE
            }
            if (res.data?.reward_flag == 1) {
                res.data?.next_time?.let {
                    activity.countdown(it)
                }
            }
        }, 3000L)
    }
}
