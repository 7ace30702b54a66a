/*
 * Implements TimeManager on top of SimpleDateFormat and java.time, taking the locale, time zone
 * and calendar from the injected CurrencyLocaleInfo. Every parse and format call builds a new
 * SimpleDateFormat through instanceDateFormat or instanceDateFormatUTC. fromString and getToday
 * both change the Calendar that the config hands back and then return it. Parse failures are
 * logged and become null, except in parseIso8601Date, which lets parse exceptions reach the
 * caller.
 */
package com.calnono.one.domain.common.manager.datetime

import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyLocaleInfo
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Singleton
import app.logging4.Logger2

@Singleton
@ContributesBinding(Singleton::class)
open class TimeManagerImpl(
    private val timeManagerConfig: CurrencyLocaleInfo
) : TimeManager {

    /**
     * Read from the config on every access; the methods below change and return whatever Calendar
     * instance it provides.
     */
    private val calendar: Calendar
        get() = timeManagerConfig.calendar

    private val logTag = this.javaClass.simpleName

    override fun fromString(input: String?, format: DatePattern): Calendar? {
        fromStringtoDate(input, format)?.let {
            // Sets the calendar to the parsed date and returns that same calendar.
            return calendar.apply { time = it }
        }
        return null
    }

    override fun fromStringtoDate(input: String?, format: DatePattern?): Date? {
        if (format != null) {
            try {
                val dateFormat: DateFormat = instanceDateFormat(format)
                // A null or empty input returns the calendar's current time rather than null; only
                // a string that fails to parse, or a null format, gives null.
                return input?.let {
                    (if (it.isNotEmpty()) dateFormat.parse(it)
                    else calendar.time)
                        ?: calendar.time
                } ?: calendar.time
            } catch (e: ParseException) {
                Logger2.logInfo(logTag, "Exception when parsing $input with pattern ${format.pattern}")
            }
        }
        return null
    }

    override fun parseDate(input: String?, format: DatePattern): Date? {
        input?.let {
            try {
                val dateFormat = instanceDateFormat(format)
                // This formatter is strict, so "31-02-2020" with DDMMYYYY throws, is logged and
                // returns null.
                return dateFormat.parse(it)
            } catch (e: ParseException) {
                Logger2.logInfo(logTag, "Exception when parsing $input with pattern ${format.pattern}")
            }
        }
        return null
    }

    override fun parseDateUTC(input: String?, format: DatePattern): Date? {
        input?.let {
            try {
                // Unlike instanceDateFormat, this formatter keeps SimpleDateFormat's default
                // lenient parsing.
                val dateFormat = instanceDateFormatUTC(format)
                return dateFormat.parse(it)
            } catch (e: ParseException) {
                Logger2.logInfo(logTag, "Exception when parsing $input with pattern ${format.pattern}")
            }
        }
        return null
    }

    override fun parseIso8601Date(input: String?): Date? {
        return input
            ?.takeIf { it.isNotBlank() }
            ?.let { OffsetDateTime.parse(it).toInstant() }
            ?.toEpochMilli()
            ?.let { Date(it) }
    }

    override fun fromDateToString(date: Date?, format: DatePattern): String {
        var dateString = ""
        // A null date leaves the result as "".
        date?.let {
            try {
                dateString = instanceDateFormat(format).format(date)
            } catch (e: ParseException) {
                Logger2.logError(logTag, "Exception when parsing $date with pattern ${format.pattern}", e)
            }
        }
        return dateString
    }

    override fun isValidExpirationDate(from: Date, to: Date): Boolean {
        return to.time >= from.time
    }

    override fun getDay(date: Date): String {
        return instanceDateFormat(TimeManager.TimeFormat.D).format(date)
    }

    override fun getMonth(date: Date): String {
        // Uses a fresh default Calendar, so the month follows the device time zone rather than the
        // configured one; MONTH starts at 0, so the +1 turns January into "1".
        return Calendar.getInstance().run {
            time = date
            (get(Calendar.MONTH) + 1).toString()
        }
    }

    override fun getToday(): Calendar {
        // Sets both HOUR and HOUR_OF_DAY so the result is midnight at the start of the calendar's
        // current day, whether it was AM or PM.
        return calendar.apply {
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    override fun instanceDateFormatUTC(format: DatePattern): SimpleDateFormat {
        return SimpleDateFormat(
            format.pattern,
            timeManagerConfig.locale
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    override fun instanceDateFormat(format: DatePattern): SimpleDateFormat {
        return SimpleDateFormat(
            format.pattern,
            timeManagerConfig.locale
        ).apply {
            // Strict parsing rejects out-of-range fields instead of rolling them into the next
            // month or year.
            isLenient = false
            timeZone = timeManagerConfig.timeZone
        }
    }
}
