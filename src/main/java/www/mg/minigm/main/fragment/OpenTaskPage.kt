/*
 * Click handler for a task view that records the click, sets Constant.redDot, hides the home guide
 * through the event bus and then opens WebViewActivity for the task.
 */
package www.mg.minigm.main.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.base.Constant
import www.mg.minigm.bean.HomeGuidHideEvent
import www.mg.minigm.bean.TaskIndex
import www.mg.minigm.ext.changeUrl
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.web.WebViewActivity

 class OpenTaskPage(private val owner: MainFragment, private val task:TaskIndex):(ConstraintLayout)->Unit {

    override fun invoke(p1: ConstraintLayout) {
        owner.requireContext().fireBaseEvent("EZ3007")
        Constant.redDot = true
        // Report the guide step while the home-task guide is showing, the task click otherwise
        if (owner.mBinding.clGuidHomeTask.visibility == View.VISIBLE) {
            owner.behavior(173)
        } else {
            owner.behavior(15,task.no)
        }
        LiveEventBus.get(HomeGuidHideEvent::class.java).post(HomeGuidHideEvent(true))
        // The page receives the task number, a URL that changeUrl derives from task.type, isHome
        // set to true and the task's app_name as the title.
        WebViewActivity.goto(owner.requireActivity(), Bundle().apply {
            putString("no", task.no)
            putString("url", changeUrl(task.type))
            putBoolean("isHome", true)
            putString("title", task.app_name)
        })
    }

}
