/*
 * Context and Activity helpers: one reads the Google advertising ID and returns an empty string
 * when it cannot be read, and one checks whether this activity is on top of its task.
 */
package www.mg.minigm.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.io.IOException

fun Context.getGAID(): String {
    val advertisingIdInfo: AdvertisingIdClient.Info? = try {
        // getAdvertisingIdInfo does blocking I/O, and each failure below is logged and becomes
        // null, so the caller gets an empty string and never an exception.
        AdvertisingIdClient.getAdvertisingIdInfo(this)
    } catch (e: IOException) {
        Log.e("getGAID", "IOException")
        null
    } catch (e: GooglePlayServicesNotAvailableException) {
        Log.e("getGAID", "GooglePlayServicesNotAvailableException")
        null
    } catch (e: Exception) {
        Log.e("getGAID", "Exception:" + e.toString())
        null
    }
    return advertisingIdInfo?.run {
        Log.w("getGAID", "gaid:${id}")
        id.toString()
    } ?: ""
}


/**
 * activity是否是栈顶
 */
fun Activity.isTopActivity(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Only the first running task is asked for, and the check passes when its top class name
    // contains this activity's localClassName.
    val topActivity = manager.getRunningTasks(1)[0].topActivity
    if (topActivity != null) {
        val topActiveName = topActivity.className
        if (topActiveName != null && topActiveName.contains(localClassName)) {
            return true
        }
    }
    return false
}
