/*
 * One shared reward dialog shows the reward from the DialogInfo given to setConfirmParam as coin
 * text. Its close button runs the cancel callback and its video row runs the sure callback, and
 * each then dismisses the dialog. Callers chain setEventListener and setConfirmParam on the
 * instance before showing it, because initView reads param when the view is built.
 */
package www.mg.minigm.dialog

import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.bean.DialogInfo
import www.mg.minigm.databinding.DialogWinningBinding

class WinningDialog : BaseBindingDialog<DialogWinningBinding>() {
    companion object {
        @get:JvmName("instance")
        val instance: WinningDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WinningDialog()
        }
        fun getInstance() = instance
    }

    private var sureListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = {}

    /**
     * cancelListener defaults to a no-op, so a call without it also clears any earlier cancel
     * callback.
     */
    fun setEventListener(sureListener: () -> Unit, cancelListener: () -> Unit = {}) = apply {
        this.cancelListener = cancelListener
        this.sureListener = sureListener
    }

    fun setConfirmParam(param: DialogInfo) = apply {
        this.param = param
    }

    override fun initView() {
        // param is held by the base class, and when none was set both texts read "Get null Coins".
        val param = this.param as DialogInfo?
        binding.tvGetCoin.text = "Get ${param?.reward} Coins"
        binding.tvGetVideoCoin.text = "Get ${param?.reward} Coins"
        // Both clicks dismiss with state loss allowed, so a tap after the host has saved its state
        // does not throw.
        binding.ivClose.setOnClickListener {
            cancelListener?.invoke()
            dismissAllowingStateLoss()
        }
        binding.llVideo.setOnClickListener {
            sureListener?.invoke()
            dismissAllowingStateLoss()
        }
    }


}
