/*
 * Base for dialog fragments built on a view binding of type VB. The binding exists from
 * onCreateView until onDestroyView. initView runs from onActivityCreated, after the view is
 * created, so subclasses may use binding there. onStart sizes the window to the screen width with
 * a transparent background and lets onBackPressed decide the back-key and cancel behaviour. One
 * Serializable argument travels under the key "param".
 */
package www.mg.minigm.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import java.io.Serializable
import www.mg.minigm.R
import www.mg.minigm.ext.ViewBindingUtil
import www.mg.minigm.tool.ToastKit

abstract class BaseBindingDialog<VB:ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException when read outside the span from onCreateView to onDestroyView,
     * since _binding is null then.
     */
    val binding:VB get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment places the returned root itself.
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, container, false)
        return binding.root
    }

    abstract fun initView()
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Width comes from the activity's display metrics and height stays at the window's current
        // layout height; the dialog must have a window here, or the !! throws.
        dialog?.window?.setLayout(displayMetrics.widthPixels, dialog?.window?.attributes ?.height!!)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back key is consumed only on ACTION_DOWN and only when onBackPressed returns true;
        // otherwise the dialog handles it as usual.
        dialog?.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && onBackPressed()
        }
        // onBackPressed is read here as a flag: returning true also stops the dialog from being
        // cancelled by an outside touch or by back.
        dialog?.setCanceledOnTouchOutside(!onBackPressed())
        dialog?.setCancelable(!onBackPressed())
    }


    open fun onBackPressed() =  false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarColorTransformEnable(true)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarEnable(false)
            .init()
    }

    open fun showF(manager: FragmentManager){
        // Skips the call when this fragment is already added, so it is not added a second time.
        // showNow adds it at once, so a second call right after (a double tap) finds it added.
        if (isAdded) return
        showNow(manager, javaClass.simpleName)
    }

    fun showToast(msg: String) {
        ToastKit.show(requireActivity(), msg)
    }

    /**
     * 取出传递的参数
     */
    fun <T> getParam(): T? {
        // Returns null when no arguments were set or "param" is absent.
        return arguments?.getSerializable("param")?.let {
            try {
                it as T
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * 传递参数
     */
    fun setParam(value: Serializable?): DialogFragment = apply {
        // Replaces the whole arguments bundle and returns this dialog, so it chains before showF.
        arguments = bundleOf("param" to value)
    }

    /**
     * Property form of getParam()/setParam(), as two dialogs use it
     */
    var param: Serializable?
        @JvmName("param") get() = getParam()
        @JvmName("param") set(value) { setParam(value) }

    override fun onPause() {
        super.onPause()
    }
}
