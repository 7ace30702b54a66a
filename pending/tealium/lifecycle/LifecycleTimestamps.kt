/*
 * Reads lifecycle values from LifecycleStorage's shared preferences to flag crashes, format stored
 * timestamps as UTC ISO-8601 strings and count whole days between two times. Long.MIN_VALUE marks
 * an unset timestamp throughout. The calendar, dateFormat and date fields are mutable instances
 * reused on every call, and LifecycleTracker reads and overwrites them directly as well.
 */
package tealium.lifecycle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class LifecycleTimestamps(val storage: LifecycleStorage) {

    val calendar: Calendar = Calendar.getInstance()

    var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
    /**
     * Reused holder whose time is overwritten on each formatting call instead of allocating a new
     * Date.
     */
    var date = Date(Long.MIN_VALUE)

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    // A launch or wake following another launch or wake without a sleep in between counts as a crash
    fun detectCrash(lifecycleEvent: String): Boolean {
        // Only reads last_event and never writes it; a null value, as before the first stored
        // event, never counts as a crash, while launch followed by wake with nothing stored in
        // between does.
        val previousType = storage.sharedPreferences.getString("last_event", null)
        var didDetectCrash = false

        if (previousType != null) {
            val previousIsWakeOrLaunch = ("launch" == previousType || "wake" == previousType)
            val currentIsWakeOrLaunch = ("launch" == lifecycleEvent || "wake" == lifecycleEvent)
            didDetectCrash = (previousIsWakeOrLaunch && currentIsWakeOrLaunch)

            if (didDetectCrash) {
                storage.incrementCrashCount()
            }
        }
        return didDetectCrash
    }

    internal fun getFormattedTimestamp(key: String, defaultValue: Long): String? {
        val timestamp = storage.sharedPreferences.getLong(key, defaultValue)
        // An unset timestamp gives null; e.g. 0 formats as 1970-01-01T00:00:00Z.
        return if (timestamp != Long.MIN_VALUE) {
            date.time = timestamp
            dateFormat.format(date)
        } else null
    }

    companion object DaysCalculator {

        fun daysBetween(oldMillis: Long, newMillis: Long): Long {
            if (oldMillis != Long.MIN_VALUE && newMillis != Long.MIN_VALUE) {
                // Negative times are clamped to zero, and a newer time earlier than the older one
                // gives 0 days.
                val firstDay = oldMillis.coerceAtLeast(0L)
                val lastDay = newMillis.coerceAtLeast(0L)
                val daysDiff: Long = if (lastDay > firstDay) {
                    lastDay - firstDay
                } else {
                    0L
                }
                // Integer division truncates, so 164,160,000 ms (1.9 days) gives 1.
                return daysDiff / (24 * 60 * 60 * 1000)
            }
            return 0L
        }

        /**
         * Returns defaultValue only when value is the unset marker; callers pass
         * System.currentTimeMillis() as that default.
         */
        fun valueOrNow(value: Long, defaultValue: Long): Long {
            return if (value == Long.MIN_VALUE) {
                defaultValue
            } else value
        }
    }
}
