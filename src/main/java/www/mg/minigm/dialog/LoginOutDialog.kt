/*
 * Logout confirmation dialog shared as one lazily created instance; close and cancel only dismiss,
 * while confirm runs the stored callback.
 */
package www.mg.minigm.dialog

import kotlin.LazyThreadSafetyMode
import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.databinding.DialogLoginOutBinding

/**
 * 退出登录
 */
class LoginOutDialog : BaseBindingDialog<DialogLoginOutBinding>() {

    companion object {
        @get:JvmName("instance")
        val instance: LoginOutDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LoginOutDialog() }
        fun getInstance() = instance
    }

    /**
     * Kept on the shared instance, so it stays set across showings until it is replaced.
     */
    private var sureListener: (() -> Unit)? = null

    fun setEventListener(sureListener: (() -> Unit)?) = apply { this.sureListener = sureListener }


    override fun initView() {
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Confirm does not dismiss here; the dialog stays shown after the callback unless it is
        // dismissed elsewhere.
        binding.tvConfirm.setOnClickListener {
            sureListener?.invoke()
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
