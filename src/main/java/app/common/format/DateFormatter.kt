package app.common.format

import android.annotation.SuppressLint
import com.calnono.one.domain.common.manager.datetime.TimeManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Formats the current date/time in UTC with the pattern of the given [TimeManager.TimeFormat].
 */
class DateFormatter {

    @SuppressLint("SimpleDateFormat")
    fun formatCurrentDate(format: TimeManager.TimeFormat): String {
        // A new formatter is built per call, and it is fixed to UTC whatever the device time zone
        // is.
        val formatter = SimpleDateFormat(format.pattern).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return formatter.format(Date())
    }
}
