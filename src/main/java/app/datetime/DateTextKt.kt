package app.datetime

import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.util.android.DateUtils2 as DateUtils
import app.util.android.StringUtils2 as StringUtils
import com.calnono.one.domain.common.manager.datetime.DatePattern
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Returns the CharSequence name of a weekday from its date object
 *
 * @param date Date to be evaluated
 * @return Weekday name
 */
fun TimeManager.weekdayName(
    date: Date,
    stringLoader: LocalizedStrings
): CharSequence =
    when (formatDate(date, TimeFormat.U)) {
        "1" -> stringLoader.getString(ResourceIds.monday)
        "2" -> stringLoader.getString(ResourceIds.tuesday)
        "3" -> stringLoader.getString(ResourceIds.wednesday)
        "4" -> stringLoader.getString(ResourceIds.thursday)
        "5" -> stringLoader.getString(ResourceIds.friday)
        "6" -> stringLoader.getString(ResourceIds.saturday)
        "7" -> stringLoader.getString(ResourceIds.sunday)
        else -> ""
    }

/**
 * Returns the difference between two dates in days
 *
 * @param d1 First date
 * @param d2 Second date
 * @return Difference between two dates in days
 * */
fun TimeManager.durationBetween(d1: Date, d2: Date): Long = DateUtils.daysBetween(d1, d2)

/**
 * Returns the difference between two dates in milliseconds
 *
 * @param d1 First date
 * @param d2 Second date
 * @return Difference between two dates in milliseconds
 * */
fun TimeManager.gapBetween(d1: Date, d2: Date): Long = DateUtils.millisBetween(d1, d2)

/**
 * Returns the difference between two dates in years
 *
 * @param d1 First date
 * @param d2 Second date
 * @return Difference between two dates in years
 * */
fun TimeManager.countBetween(d1: Date, d2: Date): Int = DateUtils.yearsBetween(d1, d2)

/**
 * Returns the localized month name of a given date or an empty string if the date is invalid.
 *
 * @param date given date
 *
 * @return month name
 */
fun TimeManager.monthName(
    date: Date,
    stringLoader: LocalizedStrings
): CharSequence {
    // TimeFormat.MM gives a zero-padded month, so the keys are "01" to "12"; any other text falls
    // through to an empty string.
    return when (formatDate(date, TimeFormat.MM)) {
        "01" -> stringLoader.getString(ResourceIds.january)
        "02" -> stringLoader.getString(ResourceIds.february)
        "03" -> stringLoader.getString(ResourceIds.march)
        "04" -> stringLoader.getString(ResourceIds.april)
        "05" -> stringLoader.getString(ResourceIds.may)
        "06" -> stringLoader.getString(ResourceIds.june)
        "07" -> stringLoader.getString(ResourceIds.july)
        "08" -> stringLoader.getString(ResourceIds.august)
        "09" -> stringLoader.getString(ResourceIds.september)
        "10" -> stringLoader.getString(ResourceIds.october)
        "11" -> stringLoader.getString(ResourceIds.november)
        "12" -> stringLoader.getString(ResourceIds.december)
        else -> ""
    }
}

/**
 *
 * @param date given date
 *
 * @return short month name
 */
fun TimeManager.shortMonthName(
    date: Date,
    stringLoader: LocalizedStrings
): CharSequence {
    // Reuses the localized full name, so short names follow the same language as monthName.
    val monthName = monthName(date, stringLoader)
    // A blank name, such as the empty string from an unmatched month, is returned as is instead of
    // being cut.
    if (StringUtils.isBlank(monthName)) return monthName
    // Names of three or more characters keep their first three, so "January" gives "Jan"; a
    // two-character name stays whole.
    return if (monthName.length >= 3) monthName.subSequence(0, 3) else monthName.subSequence(0, 2)
}

/**
 * Returns whether given two dates represents the same day
 *
 * @param date1 first date to compare
 * @param date2 second date to compare
 *
 * @return result of comparison
 */
fun TimeManager.isSameDay(date1: Date?, date2: Date?): Boolean {
    // Returns false if either date is null, even when both are null.
    return if (date1 != null && date2 != null) DateUtils.isSameDate(date1, date2) else false
}

fun TimeManager.parseAndFormat(
    time: String?,
    input: DatePattern,
    output: DatePattern,
    stringLoader: LocalizedStrings
): String {
    // Only ParseException is caught; on bad input the error is logged and an empty string is
    // returned.
    return try {
        val format = instanceDateFormat(input)
        // A missing time falls back to the current date
        val date = time?.let { format.parse(it) } ?: Calendar.getInstance().time
        // Goes through formatDateText so MMM and MMMM output use the localized month names.
        formatDateText(date, output, stringLoader)
    } catch (e: ParseException) {
        Logger.logError(javaClass.simpleName, "Bad input format", e)
        ""
    }
}

/**
 *
 * @param input given calendar
 * @param output format
 *
 * @return formatted string
 */
fun TimeManager.formatCalendar(
    input: Calendar?,
    output: DatePattern,
    stringLoader: LocalizedStrings
): String {
    // A null calendar gives an empty string, because formatDateText maps a null date to "".
    return formatDateText(input?.time, output, stringLoader)
}

/**
 * Returns date formatted as requested
 *
 * @param date      given date
 * @param datePattern output format
 * @return formatted date
 */
fun TimeManager.formatDate(
    date: Date?,
    datePattern: DatePattern
): String {
    // A null date gives an empty string instead of throwing.
    return if (date == null) {
        ""
    } else {
        instanceDateFormat(datePattern).format(date)
    }
}

/**
 * Formats given date to comply with the requested format
 *
 * @param date              date to be formatted
 * @param output            date format to be used
 * @return date formatted
 */
fun TimeManager.formatDateText(
    date: Date?,
    output: DatePattern,
    stringLoader: LocalizedStrings
): String {
    // The null check comes first, so the month-name helpers never receive a null date.
    return when {
        date == null -> ""
        // MMM and MMMM are checked before the generic formatter so month text comes from
        // stringLoader, not from the formatter's locale.
        output == TimeFormat.MMM -> shortMonthName(date, stringLoader).toString()
        output == TimeFormat.MMMM -> monthName(date, stringLoader).toString()
        else -> instanceDateFormat(output).format(date)
    }
}
