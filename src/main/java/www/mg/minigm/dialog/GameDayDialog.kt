/*
 * Single shared dialog whose content area, when clicked, runs the stored callback and then
 * dismisses itself.
 */
package www.mg.minigm.dialog

import kotlin.LazyThreadSafetyMode
import www.mg.minigm.base.BaseBindingDialog
import www.mg.minigm.databinding.DialogGameDayBinding

class GameDayDialog : BaseBindingDialog<DialogGameDayBinding>() {

    companion object {
        /**
         * Created lazily once under a lock, so every caller gets the same dialog and its last-set
         * listener.
         */
        @get:JvmName("instance")
        val instance: GameDayDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GameDayDialog() }
        fun getInstance() = instance
    }

    private var sureListener: (() -> Unit)? = null

    fun setEventListener(sureListener: (() -> Unit)?) = apply { this.sureListener = sureListener }


    override fun initView() {
        binding.llContent.setOnClickListener {
            sureListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

}
