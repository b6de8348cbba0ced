/*
 * Click handler for one new-user task row that chooses an action from the row's status, then its
 * name. Status "2" returns at once. Status "1" shows the loading dialog and sends RewardRequest;
 * RewardResultHandler gets the result along with the row position and binding. Any other status is
 * routed by name to the video screen, a hand hint on the first game task, or a HomeTabEvent.
 */
package www.mg.minigm.main.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import www.mg.minigm.bean.HomeTabEvent
import www.mg.minigm.bean.NewUserTaskRewardList
import www.mg.minigm.databinding.FgMainBinding
import www.mg.minigm.ext.fireBaseEvent
import www.mg.minigm.main.ui.VideoActivity

internal class TaskItemClick(
    private val data: NewUserTaskRewardList,
    private val fragment: MainFragment,
    private val binding: FgMainBinding,
    private val position: Int
) : (ConstraintLayout) -> Unit {

    override fun invoke(p1: ConstraintLayout) {
        // Statuses are compared as strings, so a null or unrecognised status goes on to the name
        // switch.
        if (data.status == "2") return

        if (data.status == "1") {
            fragment.loading.show()

            fireBaseEvent(fragment.requireContext(), "EZ4039")

            fragment.requestNet(
                RewardRequest(data, fragment),
                callback = RewardResultHandler(fragment, data, position, binding)
            )

            return
        }

        // A name outside these four cases does nothing.
        when (data.name) {
            "video" -> {
                fireBaseEvent(fragment.requireContext(), "EZ4036")

                VideoActivity.goto_(fragment.requireActivity())
            }

            "game" -> {
                fireBaseEvent(fragment.requireContext(), "EZ4038")

                // With an empty task list, no hint is set and the list is not refreshed.
                if (fragment.tasks.size > 0) {
                    fragment.tasks[0].showHand = true
                    binding.rvHome.adapter?.notifyDataSetChanged()
                }
            }

            "dayli" -> {
                fireBaseEvent(fragment.requireContext(), "EZ4038")

                fireBaseEvent(fragment.requireContext(), "EZ4041")

                LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(3))
            }

            "tixian" -> {
                fireBaseEvent(fragment.requireContext(), "EZ4038")

                fireBaseEvent(fragment.requireContext(), "EZ4040")

                LiveEventBus.get(HomeTabEvent::class.java).post(HomeTabEvent(5))
            }
        }
    }
}
