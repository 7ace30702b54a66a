package com.dorrebex.android.toolkit.date.javatime

import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset

/**
 * java.time helpers for logics and screens: the current date read from [clock] (the system clock
 * unless an implementer pins another one) and the conversion of the epoch milliseconds that date
 * pickers use (UTC midnight of the chosen day) to a [LocalDate].
 */
interface JavaDateExtensions : ClockProvider {

    override val clock: Clock
        get() = Clock.systemDefaultZone()

    val currentLocalDate: LocalDate
        get() = LocalDate.now(clock)

    fun localDateFromEpochMilli(epochMilli: Long): LocalDate =
        Instant.ofEpochMilli(epochMilli).atZone(ZoneOffset.UTC).toLocalDate()
}

/**
 * The year and month this date falls in.
 */
fun LocalDate.getYearMonth(): YearMonth = YearMonth.from(this)

/**
 * Midnight at the start of this day in UTC, the instant date pickers store for a day.
 */
fun LocalDate.atUTCStartOfDay(): Instant = atStartOfDay(ZoneOffset.UTC).toInstant()
