package www.mg.minigm.tool.status_bar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Status bar set-up for an activity: transparent bar, content fitting, text colour, bar colour.
 */
object StatusBarUtil {

    /**
     * Makes the content root (the first child of android.R.id.content) fit, or not fit, the
     * system windows.
     */
    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Null before setContentView, so a call made earlier changes nothing.
        val root = content.getChildAt(0)
        if (root != null) {
            root.fitsSystemWindows = fitSystemWindows
        }
    }

    /**
     * A fully transparent status bar with the layout drawn beneath it.
     */
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        // With FLAG_TRANSLUCENT_STATUS set, the system draws its own scrim and ignores
        // statusBarColor, so the flag is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // OR keeps flags set elsewhere, such as the light-bar bit from setStatusBarDarkTheme.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark (true) or light status bar text. Returns false where the system can't change it
     * (before Android 6.0).
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light bit and keeps every other flag.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return true
    }

    /**
     * colorId is a colour resource id.
     */
    fun setStatusBarColor(activity: Activity, @ColorRes colorId: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorId)
    }
}
