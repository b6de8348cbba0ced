package www.mg.minigm.tool

import android.app.Activity
import www.mg.minigm.login.LoginActivity

/**
 * Tracks the live activities so a logout can close every screen but the login one.
 */
object ActivityCollector {

    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * Finishes every tracked activity except LoginActivity instances.
     */
    fun finishAllWithoutLogin() {
        // Iterates a copy, so removeActivity calls made during the loop can't disturb it.
        for (activity in activities.toList()) {
            // Activities already finishing are skipped rather than finished twice.
            if (activity !is LoginActivity && !activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
