/*
 * Handles the countdown reward response as a (Boolean, BaseResponse) function; it keeps no state
 * and updates no view.
 */
package www.mg.minigm.web

import www.mg.minigm.bean.GameReward
import www.mg.minigm.network.BaseResponse

internal object CountdownRewardHandler : (Boolean, BaseResponse<GameReward>) -> Unit {
    override fun invoke(
        success: Boolean,
        res: BaseResponse<GameReward>
    ) {
        if (success) {
            res.data
        }
    }
}
