/*
 * Finds each layout in R.layout that has a generated view binding and inflates it through both
 * static inflate overloads, checking that the two calls give roots of the same class. The final
 * count pins how many layouts have bindings, so adding or removing a layout with a binding changes
 * the expected number.
 */
package www.mg.minigm

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class BindingsTest : AppTest() {
    /** Every view binding inflates its layout through its own inflate methods, finding each view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MiniGM))
        // A field name maps to a class name, for example item_main_task to ItemMainTaskBinding.
        // Any layout with no such class is dropped by mapNotNull.
        val bindings = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            runCatching { Class.forName("www.mg.minigm.databinding.$name") }.getOrNull()
        }
        for (binding in bindings) {
            val one = binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // The three-argument form gets a FrameLayout as parent and false for attaching, so the
            // root is built with that parent's layout params but left unattached.
            val three = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, FrameLayout(inflater.context), false) as ViewBinding
            assertEquals(one.root.javaClass, three.root.javaClass)
        }
        assertEquals(44, bindings.size)
    }
}
