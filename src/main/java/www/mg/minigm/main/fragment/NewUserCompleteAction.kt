/*
 * Finishes the new-user flow on a MainFragment: starts countDown2 with parsed totals, records the
 * step, clears the saved new-user flag, may advance the home guide, then reloads the user behind
 * the loading indicator.
 */
package www.mg.minigm.main.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.MyApplication
import www.mg.minigm.base.Constant
import www.mg.minigm.bean.HomeGuidEvent
import www.mg.minigm.ext.fireBaseEvent

 class NewUserCompleteAction(private val owner: MainFragment):() -> Unit {

    override fun invoke() {
        // Null or non-numeric strings fall back to 0, so a first_jf of null or "abc" gives a total
        // of 0.
        val total = owner.userInfo?.first_jf.orEmpty().toIntOrNull() ?: 0
        val taskReward = owner.userInfo?.new_reward.orEmpty().toIntOrNull() ?: 0
        owner.countDown2(total, taskReward)

        owner.behavior(169)
        owner.requireContext().fireBaseEvent("EZ3004")
        MyApplication.saveIsNewUser(false)
        if ((Constant.newUserGuide ?: 0) < 3) {
            LiveEventBus.get(HomeGuidEvent::class.java).post(HomeGuidEvent(1))
            Constant.newUserGuide = 1
        }
        owner.loading?.show()
        owner.getUser()
    }
}
