/*
 * Extends Calendar and Date with field accessors, day arithmetic, same-day checks and formatting.
 * The helpers that depend on the clock read it only through currentTime or currentTimeInMillis, so
 * setting currentTimeMock fixes what today, isInThePast and the others see. The Calendar forms of
 * addDays and addMinute mutate and return their receiver, while the Date forms work on a fresh
 * Calendar.
 */
package com.dorrebex.android.toolkit.date

import text2.replaceRegex
import java.text.DateFormat
import java.text.FieldPosition
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

var Calendar.dayOfYear by CalendarPropertyDelegate(Calendar.DAY_OF_YEAR)
var Calendar.dayOfMonth by CalendarPropertyDelegate(Calendar.DAY_OF_MONTH)
var Calendar.year by CalendarPropertyDelegate(Calendar.YEAR)
/**
 * MONTH is zero-based, so January reads as 0.
 */
var Calendar.month by CalendarPropertyDelegate(Calendar.MONTH)
var Calendar.hourOfDay by CalendarPropertyDelegate(Calendar.HOUR_OF_DAY)
var Calendar.minute by CalendarPropertyDelegate(Calendar.MINUTE)
var Calendar.second by CalendarPropertyDelegate(Calendar.SECOND)

/**
 * These match the leading or trailing run of characters that are neither letters nor digits;
 * either run may be empty.
 */
private val DATE_START_REGEX = Regex("(^[^\\p{javaLetterOrDigit}]*)")
private val DATE_END_REGEX = Regex("([^\\p{javaLetterOrDigit}]*$)")

// When set, used instead of the system clock.
var currentTimeMock: Calendar? = null

/**
 * Works through a new Calendar from fromDate, so the receiver Date is not changed.
 */
fun Date.addDays(days: Int) = fromDate(this).addDays(days).time
fun Date.addDays(days: () -> Int) = addDays(days())

fun Calendar.addDays(days: Int) = apply { add(Calendar.DAY_OF_MONTH, days) }
fun Calendar.addDays(days: () -> Int) = addDays(days())

fun Calendar.addMinute(minute: Long) = addMinute(minute.toInt())

fun Calendar.addMinute(minute: Int) = apply { add(Calendar.MINUTE, minute) }

fun Calendar.isSameDay(date: Date): Boolean {
    return isSameDay(date.toCalendar())
}

/**
 * Compares YEAR and DAY_OF_YEAR as each calendar reads them in its own time zone.
 */
fun Calendar.isSameDay(date: Calendar): Boolean {
    return isSameYear(date) && isSameDayOfYear(date)
}

fun Calendar.isSameDayOfYear(date: Calendar): Boolean {
    return dayOfYear == date.dayOfYear
}

fun Calendar.isSameMonth(calendar: Calendar): Boolean {
    return month == calendar.month
}

fun Calendar.isSameYear(date: Calendar): Boolean {
    return year == date.year
}

fun Calendar.isInThePast(): Boolean {
    return before(currentTime())
}

fun Calendar.isInTheFuture(): Boolean {
    return after(currentTime())
}

fun Calendar.isDate(year: Int, month: Int, dayOfMonth: Int): Boolean {
    return year == this.year && month == this.month
        && dayOfMonth == this.dayOfMonth
}

/**
 * Mutates and returns the receiver; the date fields stay as they are and only the clock fields
 * reset to zero.
 */
fun Calendar.setMidnight(): Calendar {
    set(Calendar.MINUTE, 0)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}

var Calendar.timeInSeconds: Long
    get() = timeInMillis.millisToSeconds()
    set(value) {
        timeInMillis = value.secondsToMs()
    }

fun Date.isToday() = toCalendar().isToday()

fun Calendar.isToday(): Boolean {
    val today = today()
    return isSameYear(today) && isSameDayOfYear(today)
}

fun Date.isYesterday(): Boolean {
    return addDays(1).isToday()
}

/**
 * Clones first because addDays mutates its receiver.
 */
fun Calendar.isYesterday(): Boolean {
    return (clone() as Calendar).addDays(1).isToday()
}

fun Date.toCalendar(): Calendar {
    return fromDate(this)
}

fun today(): Calendar {
    return currentTime()
}

fun yesterday(): Calendar {
    return today().addDays(-1)
}

fun tomorrow(): Calendar {
    return today().addDays(1)
}

fun fromDate(date: Date): Calendar {
    return Calendar.getInstance().apply {
        time = date
    }
}

fun currentDate(): Date {
    return Date(currentTimeInMillis())
}

/**
 * Hands out a clone of the mock, so callers that mutate the result, as yesterday() and tomorrow()
 * do, cannot shift the mock itself.
 */
fun currentTime(): Calendar {
    return currentTimeMock?.clone() as Calendar? ?: Calendar.getInstance()
}

fun currentTimeInMinutes(): Long {
    return TimeUnit.MILLISECONDS.toMinutes(currentTimeInMillis())
}

fun currentTimeInSeconds(): Long {
    return TimeUnit.MILLISECONDS.toSeconds(currentTimeInMillis())
}

fun currentTimeInMillis(): Long {
    return currentTimeMock?.timeInMillis ?: System.currentTimeMillis()
}

/**
 * TimeUnit truncates toward zero: 47 hours gives 1 and minus 47 hours gives -1.
 */
fun diffInDays(dateFrom: Calendar, dateTo: Calendar): Long {
    val diff = dateTo.timeInMillis - dateFrom.timeInMillis
    return TimeUnit.MILLISECONDS.toDays(diff)
}

/**
 * FieldPosition records where the year was written so that it can be cut from the buffer; if the
 * pattern has no year, both indices stay 0 and nothing is deleted.
 */
fun DateFormat.formatWithoutYear(date: Date): String {
    val buffer = StringBuffer()
    val fieldPosition = FieldPosition(DateFormat.YEAR_FIELD)
    format(date, buffer, fieldPosition)
    buffer.delete(fieldPosition.beginIndex, fieldPosition.endIndex)
    return buffer.toString()
        .replaceRegex(DATE_START_REGEX)
        .replaceRegex(DATE_END_REGEX)
}

fun DateFormat.dateRange(from: Calendar, to: Calendar): String {
    val toStr = format(to.time)

    val isSameYear = from.isSameYear(to)
    // Only the start drops its year, and only when both ends fall in the same year.
    val fromStr = if (isSameYear) formatWithoutYear(from.time) else format(from.time)

    return "$fromStr - $toStr"
}
