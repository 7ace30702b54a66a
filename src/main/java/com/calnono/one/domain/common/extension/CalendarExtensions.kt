package com.calnono.one.domain.common.extension

import java.util.Calendar
import java.util.Date

/**
 * MONTH is zero-based and nothing is padded, so 5 March gives "5-2-" then the year.
 */
fun Calendar.getDayMonthYear(): String =
    "${get(Calendar.DAY_OF_MONTH)}-${get(Calendar.MONTH)}-${get(Calendar.YEAR)}"

inline val Calendar.isToday: Boolean
    get() = isSameDay(Calendar.getInstance())

inline val Calendar.isYesterday: Boolean
    get() = isSameDay(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) })

/**
 * Time of day is ignored; each side's fields use its own time zone.
 */
fun Calendar.isSameDay(calendar: Calendar) =
    (get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            && get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
            && get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH))

/** Whether the date falls on today, in the default time zone. */
fun Date.isToday(): Boolean = Calendar.getInstance().apply { time = this@isToday }.isToday

/** Whether the date falls on yesterday, in the default time zone. */
fun Date.isYesterday(): Boolean = Calendar.getInstance().apply { time = this@isYesterday }.isYesterday
