package www.mg.minigm.tool

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import kotlin.random.Random

/**
 * App version and small number helpers. Java callers reach them as statics.
 */
object ToolUtils {

    /**
     * The installed versionName. It goes into request bodies and an OkHttp header, which rejects
     * null, so a null context or an unknown package gives "".
     */
    @JvmStatic
    fun getAppVersionName(context: Context?): String {
        if (context == null) return ""
        return try {
            // A manifest may leave versionName out, in which case it is null; that null becomes
            // "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * The installed versionCode as text, since callers put it into String maps as well as Any
     * maps. A null context or an unknown package gives "".
     */
    @JvmStatic
    fun getAppVersionCode(context: Context?): String {
        if (context == null) return ""
        return try {
            // Combines versionCodeMajor and versionCode on Android 9 and later; earlier it is the
            // plain int versionCode.
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            ).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * A random number from min to max, both included.
     */
    @JvmStatic
    fun getNum(min: Int, max: Int): Int = Random.nextInt(min, max + 1)
}
