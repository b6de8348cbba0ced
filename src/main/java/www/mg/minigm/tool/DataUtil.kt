package www.mg.minigm.tool

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import www.mg.minigm.bean.DataChange

/**
 * Date-time strings in one format, "yyyy-MM-dd HH:mm:ss", and countdown splitting.
 */
object DataUtil {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * A new SimpleDateFormat per call, as one instance must not be shared between threads.
     */
    private fun format() = SimpleDateFormat(PATTERN, Locale.getDefault())

    fun getNow(): String = format().format(Date())

    /**
     * The start (00:00:00) of the day before today, so it lies more than a day before now.
     */
    fun beforeDay(): String {
        val calendar = Calendar.getInstance()
        // Subtracting from DAY_OF_MONTH rolls back over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return format().format(calendar.time)
    }

    /**
     * Seconds from start to end, both in this object's format; negative when end is earlier.
     */
    fun timeSub(start: String, end: String): Long {
        val format = format()
        // A string not in PATTERN throws ParseException. Example: 10:00:00 to 10:01:30 on the same
        // day gives 90.
        return (format.parse(end)!!.time - format.parse(start)!!.time) / 1000
    }

    /**
     * Splits milliseconds into days, hours of the day, minutes and seconds, each two digits.
     */
    fun changeTimeBean(millis: Long): DataChange {
        // Example: 90061000 ms is 90061 s, giving day "01", hour "01", min "01", second "01".
        val seconds = millis / 1000
        return DataChange(
            day = two(seconds / 86400),
            hour = two(seconds % 86400 / 3600),
            min = two(seconds % 3600 / 60),
            second = two(seconds % 60)
        )
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, whole days counted in the hours, so a
     * countdown longer than a day shows in hours; day is "00".
     */
    fun changeTimeBeanInHours(millis: Long): DataChange {
        // Example: 90061000 ms gives hour "25", min "01", second "01". Hours past 99 show three
        // digits.
        val seconds = millis / 1000
        return DataChange(
            day = two(0),
            hour = two(seconds / 3600),
            min = two(seconds % 3600 / 60),
            second = two(seconds % 60)
        )
    }

    /**
     * Locale.US keeps ASCII digits whatever the device locale.
     */
    private fun two(n: Long): String = String.format(Locale.US, "%02d", n)
}
