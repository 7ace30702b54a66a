/*
 * Date and Calendar helpers for display labels and day or month arithmetic, built on
 * Calendar.getInstance, so results follow the default time zone and locale. formatRelativeDate
 * assembles a day-month text through TimeManager and picks a today label or a general one. The
 * other helpers compute start of day, neighbouring months, shifted dates and period ends.
 */
package app.common.view

import app.datetime.durationBetween
import app.datetime.formatDateText
import app.datetime.weekdayName
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.type.vibration.DifferenceDaysType
import com.calnono.one.strings.StringReplacement
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val TOP_MONTH = 11

private const val BOTTOM_MONTH = 0

fun Date.formatRelativeDate(
    timeManager: TimeManager,
    stringLoader: LocalizedStrings,
    includeYear: Boolean = false
): CharSequence {
    val day = timeManager.formatDateText(
        this,
        TimeManager.TimeFormat.D,
        stringLoader
    )
    val monthName = timeManager.formatDateText(
        this,
        TimeManager.TimeFormat.MMM,
        stringLoader
    ).uppercase(Locale.getDefault())
    val year = when (includeYear) {
        true -> {
            " ${
                timeManager.formatDateText(
                    this,
                    TimeManager.TimeFormat.YYYY,
                    stringLoader
                )
            }"
        }
        else -> ""
    }
    // If the parts are "5" and "Mar", the text is "5 MAR", or "5 MAR 2024" when the year is
    // appended after a space.
    val text = StringBuilder(day)
    text.append(" ")
    text.append(monthName)
    text.append(year)
    val dayName = timeManager.weekdayName(this, stringLoader)
    // The day difference from now to this date picks the label: TODAY uses the today resource and
    // every other value uses the general one. Both labels receive the date text and the weekday
    // name.
    val durationBetween = timeManager.durationBetween(Date(), this)
    val difference = DifferenceDaysType.fromDays(durationBetween.toInt())
    val messageTypeId = when (difference) {
        DifferenceDaysType.TODAY -> ResourceIds.todayDateLabel
        else -> ResourceIds.dateLabel
    }
    return stringLoader.formatString(
        messageTypeId,
        StringReplacement.forDate().withText(text.toString()),
        StringReplacement.forValue().withText(dayName)
    )
}

/**
 * Keeps the date but moves the time to midnight in the default time zone.
 */
fun Date.startOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.clear(Calendar.MINUTE)
    calendar.clear(Calendar.SECOND)
    calendar.clear(Calendar.MILLISECOND)
    return calendar.time
}

fun Date.getYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

// Function forms of CalendarKt's year and day properties, the form the date formatters call.
fun Calendar.getYear(): Int = year

fun Calendar.getDayOfMonth(): Int = day

fun Date.subtractDays(days: Int): Date {
    return this.addDays(-days)
}

/**
 * Months are zero-based and January wraps to December, so 0 gives 11. getNextMonth mirrors this,
 * turning 11 into 0.
 */
fun Calendar.getPreviousMonth(): Int = when (this[Calendar.MONTH]) {
    BOTTOM_MONTH -> TOP_MONTH
    else -> get(Calendar.MONTH) - 1
}

fun Calendar.getNextMonth(): Int = when (this[Calendar.MONTH]) {
    TOP_MONTH -> BOTTOM_MONTH
    else -> get(Calendar.MONTH) + 1
}

/**
 * Calendar.add carries across months and years: January 30 plus 3 days is February 2.
 */
fun Date.addDays(days: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_MONTH, days)
    return calendar.time
}

fun Calendar.getPreviousMonthYear(): Int = when (this[Calendar.MONTH]) {
    BOTTOM_MONTH -> get(Calendar.YEAR) - 2
    else -> get(Calendar.YEAR) - 1
}

/**
 * Mutates and returns the receiver and keeps the time of day. January 15 moves to February 15,
 * then to February 1, then back one day to January 31.
 */
fun Calendar.lastDayOfMonth(): Calendar {
    this.add(Calendar.MONTH, 1)
    this.set(Calendar.DAY_OF_MONTH, 1)
    this.add(Calendar.DAY_OF_YEAR, -1)
    return this
}

/**
 * Uses the same steps one year ahead: June 10 2023 becomes June 10 2024, then January 1 2024, then
 * December 31 2023.
 */
fun Calendar.lastDayOfYear(): Calendar {
    this.add(Calendar.YEAR, 1)
    this.set(Calendar.DAY_OF_YEAR, 1)
    this.add(Calendar.DAY_OF_YEAR, -1)
    return this
}

fun Date.monthYearLabel(): CharSequence {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val monthIndex = calendar.get(Calendar.MONTH)
    val year = calendar.get(Calendar.YEAR)
    // Uses the full month name in the default locale, for example "March 2024".
    val monthName = DateFormatSymbols().months[monthIndex]
    return "$monthName $year"
}

@Suppress("TooGenericExceptionCaught")
fun Date.formatDate(dateFormat: String) =
    try {
        // Locale.ROOT keeps the output independent of the device locale, and an invalid pattern or
        // any other throwable yields null.
        SimpleDateFormat(dateFormat, Locale.ROOT).format(this)
    } catch (e: Throwable) {
        null
    }
