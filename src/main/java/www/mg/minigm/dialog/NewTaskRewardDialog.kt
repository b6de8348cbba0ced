/*
 * New-user task reward dialog, shared as one lazily created instance. Callers store a socket
 * payload through setConfirmParam and a callback through setEventListener before showing it.
 * initView reads the payload back to fill in the amount, and confirm runs the callback and then
 * dismisses.
 */
package www.mg.minigm.dialog

import androidx.fragment.app.FragmentManager
import kotlin.LazyThreadSafetyMode
import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.bean.SocketReceiveBean
import www.mg.minigm.databinding.DialogNewTaskRewardBinding

/**
 * 任务新用户奖励弹窗
 */
class NewTaskRewardDialog : BaseBindingDialog<DialogNewTaskRewardBinding>() {

    companion object {
        @get:JvmName("instance")
        val instance: NewTaskRewardDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NewTaskRewardDialog() }
        fun getInstance() = instance
    }

    private var sureListener: (() -> Unit)? = null

    fun setEventListener(sureListener: (() -> Unit)?) = apply { this.sureListener = sureListener }

    fun setConfirmParam(param: SocketReceiveBean) = apply { setParam(param) }

    override fun initView() {
        // A missing payload leaves the amount text empty.
        val param = getParam<SocketReceiveBean>()

        binding.run {
            tvMoney.text = param?.coins

            tvConfirm.setOnClickListener {
                sureListener?.invoke()
                dismissAllowingStateLoss()
            }
        }

    }

    fun showFF(manager: FragmentManager) {
        // The instance is shared, so this guard stops the same fragment from being added a second
        // time, which FragmentManager rejects.
        if (!isAdded) {
            manager.beginTransaction().apply {
                add(this@NewTaskRewardDialog, "")
                commitAllowingStateLoss()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
