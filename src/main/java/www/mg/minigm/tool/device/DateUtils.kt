package www.mg.minigm.tool.device

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * s is a count of seconds since the epoch, formatted as "yyyy-MM-dd HH:mm:ss". Text that is
     * not a number throws NumberFormatException.
     */
    fun stampToDate(s: String): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(s.toLong() * 1000))
    }
}
