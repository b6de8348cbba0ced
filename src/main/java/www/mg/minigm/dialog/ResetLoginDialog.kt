/*
 * Password-reset notice dialog, shared as one lazily created instance, with no callback or
 * payload.
 */
package www.mg.minigm.dialog

import kotlin.LazyThreadSafetyMode
import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.databinding.DialogResetLoginBinding

/**
 * 重置登陆密码
 */
class ResetLoginDialog : BaseBindingDialog<DialogResetLoginBinding>() {

    companion object {
        @get:JvmName("instance")
        val instance: ResetLoginDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ResetLoginDialog() }
        fun getInstance() = instance
    }

    /**
     * Close and confirm behave the same, each only dismissing the dialog, so the caller cannot
     * tell which one was tapped.
     */
    override fun initView() {
        binding.run {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onBackPressed(): Boolean {
        return true
    }

}
