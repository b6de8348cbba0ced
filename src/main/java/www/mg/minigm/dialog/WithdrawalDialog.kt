package www.mg.minigm.dialog

import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.bean.UserVideoCheck
import www.mg.minigm.databinding.DialogWithdrawalBinding

class WithdrawalDialog : BaseBindingDialog<DialogWithdrawalBinding>() {
    companion object {
        /**
         * One shared instance, created once. Each call to setConfirmParam or setEventListener
         * overwrites the state left by the last show.
         */
        @get:JvmName("instance")
        val instance: WithdrawalDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WithdrawalDialog()
        }
        fun getInstance() = instance
    }

    private var sureListener: (() -> Unit)? = null

    fun setEventListener(sureListener: () -> Unit) = apply {
        this.sureListener = sureListener
    }

    fun setConfirmParam(param: UserVideoCheck) = apply {
        this.param = param
    }

    override fun initView() {
        val param = this.param as UserVideoCheck?
        binding.tvMoney.text = param?.small_money
        binding.llContent.setOnClickListener {
            sureListener?.invoke()
            dismissAllowingStateLoss()
        }
        // This listener is attached to the dialog itself, so sureListener also runs when the
        // dialog is closed with Back or an outside tap (dismissAllowingStateLoss drops it first, so
        // a tap on the content runs sureListener once). It replaces the fragment's own listener,
        // so it hands the dismissal on to onDismiss, which removes the fragment for the next show.
        dialog?.setOnDismissListener {
            sureListener?.invoke()
            onDismiss(it)
        }
    }


}
