package www.mg.minigm.tool

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import www.mg.minigm.R
import www.mg.minigm.databinding.LoadingBinding

/**
 * The loading dialog: a spinning ProgressWheel and its text (layout loading).
 */
class LoadingView(context: Context) : Dialog(context, R.style.CustomDialog) {

    init {
        // Inflated with no parent, so the root's XML width and height are not applied.
        setContentView(LoadingBinding.inflate(LayoutInflater.from(context)).root)
    }
}
