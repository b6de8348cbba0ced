package www.mg.minigm.tool

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import www.mg.minigm.databinding.ToastTextLayoutBinding

/**
 * Short toasts drawn with the app's toast_text_layout. Java callers reach show as a static.
 */
object ToastKit {

    /**
     * A null context or an empty message shows nothing.
     */
    @JvmStatic
    fun show(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        // The application context keeps the toast from holding an activity that may be destroyed
        // before the toast hides.
        val appContext = context.applicationContext
        val binding = ToastTextLayoutBinding.inflate(LayoutInflater.from(appContext))
        binding.text.text = msg
        val toast = Toast(appContext)
        toast.duration = Toast.LENGTH_SHORT
        // With a view set, the toast shows this layout instead of the system's own text.
        toast.view = binding.root
        toast.show()
    }
}
