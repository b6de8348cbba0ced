package www.mg.minigm.tool.device

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * seconds is a count of seconds since the epoch, formatted as "yyyy-MM-dd HH:mm:ss". Text that is
     * not a number throws NumberFormatException.
     */
    fun stampToDate(seconds: String): String {
        // Date takes milliseconds, so "60" becomes 60000 ms; the device's time zone and locale
        // apply.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(seconds.toLong() * 1000))
    }
}
