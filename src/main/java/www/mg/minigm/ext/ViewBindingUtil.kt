package www.mg.minigm.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    /**
     * Inflates the ViewBinding named as a type argument of genericOwner's superclass (searched up
     * the class chain), e.g. DialogUpdateBinding for UpdateDialog : BaseBindingDialog<DialogUpdateBinding>.
     * The cast to VB is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        var clazz: Class<*>? = genericOwner.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    // Only a concrete Class argument counts; a type variable is skipped and the
                    // search moves up. The first match wins.
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return inflate(argument as Class<VB>, layoutInflater, parent, attachToParent)
                    }
                }
            }
            clazz = clazz.superclass
        }
        // Reached when no class in the chain names a ViewBinding as a type argument.
        throw IllegalArgumentException("No ViewBinding type argument on ${genericOwner.javaClass.name}")
    }
}
