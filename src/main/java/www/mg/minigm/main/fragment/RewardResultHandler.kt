/*
 * Handles the reward-claim response. The loading indicator is always dismissed. Only a successful
 * call with a positive reward marks the task claimed, moves it to the end of the owner's tasksNew,
 * redraws the new-task list, flags tabs 2 to 4 for refresh and shows a reward dialog whose
 * listener reloads the user.
 */
package www.mg.minigm.main.fragment

import www.mg.minigm.base.Constant
import www.mg.minigm.bean.NewUserTaskRewardList
import www.mg.minigm.bean.RewardBean
import www.mg.minigm.bean.SocketReceiveBean
import www.mg.minigm.databinding.FgMainBinding
import www.mg.minigm.dialog.NewTaskRewardDialog
import www.mg.minigm.network.BaseResponse

 class RewardResultHandler(private val owner: MainFragment,private val task:NewUserTaskRewardList, private val position: Int,private val binding:FgMainBinding):(Boolean,BaseResponse<RewardBean>) -> Unit {

    override fun invoke(ok: Boolean, data: BaseResponse<RewardBean>) {
        owner.loading.dismiss()
        // A failed call, null data or a reward of 0 changes nothing else; only the dismiss above
        // runs.
        if (ok && data.data != null) {
            val rewardNum = data.data?.reward ?: 0
            if (rewardNum > 0) {
                task.status = "2"
                // Move the claimed task to the end of the list
                val rewardTask = owner.tasksNew[position]
                owner.tasksNew.remove(rewardTask)
                owner.tasksNew.add(rewardTask)

                binding.rvNewTask.adapter?.notifyDataSetChanged()
                Constant.refreshTab2 = true
                Constant.refreshTab3 = true
                Constant.refreshTab4 = true

                val rewardInfo = SocketReceiveBean(coins = data.data?.reward.toString())
                NewTaskRewardDialog.getInstance()
                    .setConfirmParam(rewardInfo)
                    .setEventListener(UserRefreshAction(owner))
                    .showF(owner.childFragmentManager)
            }
        }
    }
}
