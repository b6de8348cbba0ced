package www.mg.minigm.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) : ReadOnlyProperty<Fragment, VB> {
    private var _binding: VB? = null
    private val binding get() = _binding!!
    private var isInitialized = false

    /**
     * The binding is built on the first read after each view is created, so the fragment's view
     * must already exist.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (!isInitialized) {// 当binding没有没初始化
            // When the view lifecycle is destroyed, the reference is dropped so the old view is
            // not held, and the next read binds the new view.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    _binding = null //移除View引用，销毁视图
                    isInitialized = false
                }
            })
            // This calls the generated static bind(View) by reflection. The cast is unchecked.
            _binding = clazz.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as VB
            isInitialized = true
        }
        return binding
    }
}
