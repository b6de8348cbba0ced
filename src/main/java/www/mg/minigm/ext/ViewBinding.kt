/*
 * Creates generated view bindings by reflection, calling the static inflate or bind method of the
 * binding class. Activities and dialogs get a lazy binding that inflates the layout and sets it as
 * the content view on first read. Fragments get FragmentBindingDelegate, which binds the view that
 * already exists.
 */
package www.mg.minigm.ext

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The content view is set only when the binding is first read, so nothing is shown before that
 * read.
 */
inline fun <reified VB : ViewBinding> Activity.binding() = lazy {
    inflateBinding<VB>(layoutInflater).also { setContentView(it.root) }
}

inline fun <reified VB : ViewBinding> Dialog.binding() = lazy {
    inflateBinding<VB>(layoutInflater).also { setContentView(it.root) }
}

inline fun <reified VB : ViewBinding> Fragment.binding() = FragmentBindingDelegate(VB::class.java)

/**
 * Looks up the one-argument inflate(LayoutInflater), and a class without it throws
 * NoSuchMethodException.
 */
fun <VB : ViewBinding> inflate(clazz: Class<VB>, layoutInflater: LayoutInflater): VB =
    clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB

inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater) =
    inflate(VB::class.java, layoutInflater)


fun inflateCBinding(layoutInflater: LayoutInflater, clazz: Class<out ViewBinding>, parent: ViewGroup?, attachToParent: Boolean) =
    inflate(clazz, layoutInflater, parent, attachToParent)

/**
 * Boolean::class.java is the primitive boolean class, which matches the generated three-argument
 * inflate signature.
 */
fun <VB : ViewBinding> inflate(clazz: Class<VB>, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
    clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, layoutInflater, parent, attachToParent) as VB

inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
    inflate(VB::class.java, layoutInflater, parent, attachToParent)
