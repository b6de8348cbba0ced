package www.mg.minigm.tool.device

import android.os.Build
import java.util.UUID

object DeviceIdUtil {

    /**
     * An id made from the device's build fields, so it is the same on every call and launch of
     * one device model and build.
     */
    fun NewDeviceId(): String {
        val info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.ID +
            Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT
        // A name-based UUID from the joined build text, so the same text always gives the same id.
        return UUID.nameUUIDFromBytes(info.toByteArray()).toString()
    }
}
