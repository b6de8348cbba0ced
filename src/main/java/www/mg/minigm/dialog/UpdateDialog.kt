/*
 * Upgrade prompt shared as one lazily created instance. A VersionBean payload set through
 * setConfirmParam supplies the version label. Cancel only dismisses, while confirm runs the stored
 * callback and then dismisses.
 */
package www.mg.minigm.dialog

import kotlin.LazyThreadSafetyMode
import www.mg.minigm.R
import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.bean.VersionBean
import www.mg.minigm.databinding.DialogUpdateBinding
import www.mg.minigm.ext.clickWithTrigger

/**
 * 升级弹窗
 */
class UpdateDialog : BaseBindingDialog<DialogUpdateBinding>() {

    companion object {
        @get:JvmName("instance")
        val instance: UpdateDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UpdateDialog() }
        fun getInstance() = instance
    }

    private var sureListener: (() -> Unit)? = null

    /**
     * Replaces any earlier callback on the shared instance; passing null clears it.
     */
    fun setEventListener(sureListener: (() -> Unit)?) = apply { this.sureListener = sureListener }

    fun setConfirmParam(param: VersionBean) = apply { setParam(param) }

    override fun initView() {

        val param = getParam<VersionBean>()

        binding.run {

            // String templates print null as text, so a missing payload or version shows as Vnull
            // before the update string.
            tvVersion.text = "V${param?.version} ${getString(R.string.content_update)}"

            tvCancel.clickWithTrigger {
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
