/*
 * Turns time spans into status values and display strings for tickets. computeTimeStatus places
 * now relative to a validity window. formatCountdown gives a colon-separated clock string, and
 * formatDuration gives a localized, comma-separated list of units built from plural resources.
 */
package eu.pelravex.vas.ticket

import android.content.res.Resources
import plurals.PluralIds
import java.util.Date
import java.util.Locale

object DurationFormatter {

    private enum class DurationUnit {
        DAYS, HOURS, MINUTES, SECONDS
    }

    /**
     * Both bounds count as started: now == start gives Started(0, end - start) and now == end
     * gives Started(end - start, 0); outside the window only the window length is kept.
     */
    fun computeTimeStatus(now: Date, start: Date, end: Date): ValidityState = when {
        now.before(start) -> ValidityState.BeforeValidTime(end.time - start.time)
        now.after(end) -> ValidityState.AfterValidTime(end.time - start.time)
        else -> ValidityState.Started(now.time - start.time, end.time - now.time)
    }

    /**
     * Drops leading zero units: 90061 gives "1:01:01:01", 3725 gives "1:02:05" and 65 gives
     * "01:05".
     */
    fun formatCountdown(seconds: Long): String {
        val days = seconds / 60 / 60 / 24
        val hours = seconds / 60 / 60 % 24
        val minutes = seconds / 60 % 60
        // Shadows the parameter; from here on seconds is the remainder below one minute.
        val seconds = seconds % 60

        return when (when {
            days > 0 -> DurationUnit.DAYS
            hours > 0 -> DurationUnit.HOURS
            minutes > 0 -> DurationUnit.MINUTES
            else -> DurationUnit.SECONDS
        }) {
            DurationUnit.DAYS -> String.format(
                Locale.getDefault(),
                "%d:%02d:%02d:%02d",
                *arrayOf(days, hours, minutes, seconds)
            )
            DurationUnit.HOURS -> String.format(
                Locale.getDefault(),
                "%d:%02d:%02d",
                *arrayOf(hours, minutes, seconds)
            )
            DurationUnit.MINUTES, DurationUnit.SECONDS -> String.format(
                Locale.getDefault(),
                "%02d:%02d",
                *arrayOf(minutes, seconds)
            )
        }
    }

    /**
     * Converts count of seconds to human readable string with localized duration information
     * e.g.
     *  seconds < 0         ->  ""
     *  seconds = 0         ->  "0 seconds"
     *  seconds = 1         ->  "1 second"
     *  seconds = 66        ->  "1 minute, 6 seconds"
     *  seconds = 60 * 60   ->  "1 hour"
     *  ...
     */
    fun formatDuration(resources: Resources, seconds: Long): String {
        if (seconds < 0) {
            return ""
        } else if (seconds == 0L) {
            return formatSeconds(resources, 0)
        } else {
            val days = seconds / 60 / 60 / 24
            // Taking the remainder of a day first keeps hours in 0..23, e.g. 90061 gives days 1,
            // hours 1, minutes 1, secs 1.
            val hours = seconds % (60 * 60 * 24) / 60 / 60
            val minutes = seconds % (60 * 60) / 60
            val secs = seconds % 60

            val sb = StringBuilder()
            if (days > 0)
                sb.append(formatDays(resources, days))
            if (hours > 0)
                sb.append(", " + formatHours(resources, hours))
            if (minutes > 0)
                sb.append(", " + formatMinutes(resources, minutes))
            if (secs > 0)
                sb.append(", " + formatSeconds(resources, secs))
            // drops the leading separator when the first parts are zero
            return sb.toString().trimStart(',', ' ')
        }
    }

    /**
     * The count, as an Int, picks the plural form, and the Long is passed as the format argument.
     */
    private fun formatDays(resources: Resources, days: Long): String = resources.getQuantityString(PluralIds.days, days.toInt(), days)
    private fun formatHours(resources: Resources, hours: Long): String = resources.getQuantityString(PluralIds.hours, hours.toInt(), hours)
    private fun formatMinutes(resources: Resources, minutes: Long): String =
        resources.getQuantityString(PluralIds.minutes, minutes.toInt(), minutes)
    private fun formatSeconds(resources: Resources, seconds: Long): String =
        resources.getQuantityString(PluralIds.seconds, seconds.toInt(), seconds)
}
