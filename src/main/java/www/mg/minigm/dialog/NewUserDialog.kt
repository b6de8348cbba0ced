/*
 * New-user reward dialog shared as one lazily created instance. A UserVideoCheck payload set
 * through setConfirmParam fills two amount fields when the view is built. Close and confirm both
 * run the stored callback and then dismiss.
 */
package www.mg.minigm.dialog

import kotlin.LazyThreadSafetyMode
import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.bean.UserVideoCheck
import www.mg.minigm.databinding.DialogNewUserBinding
import www.mg.minigm.ext.clickWithTrigger

class NewUserDialog : BaseBindingDialog<DialogNewUserBinding>() {

    companion object {
        @get:JvmName("instance")
        val instance: NewUserDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NewUserDialog() }
        fun getInstance() = instance
    }

    private var sureListener: (() -> Unit)? = null

    fun setEventListener(sureListener: (() -> Unit)?) = apply { this.sureListener = sureListener }

    fun setConfirmParam(param: UserVideoCheck) = apply { setParam(param) }

    override fun initView() {
        binding.run {

            // A null payload sets both amounts to null text, which shows as empty.
            val param = getParam<UserVideoCheck>()
            tvMoney.text = param?.small_money
            tvMoneyD.text = param?.small_money_b
            // Closing counts the same as confirming, so the callback still runs.
            ivClose.clickWithTrigger {
                sureListener?.invoke()
                dismissAllowingStateLoss()
            }
            tvConfirm.setOnClickListener {
                sureListener?.invoke()
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
