/*
 * Date comparisons; isDayBefore holds when date is exactly one day earlier.
 */
package app.globalhistory.presentation

import java.time.LocalDate

internal fun LocalDate.isDayBefore(date: LocalDate) = minusDays(1L).isEqual(date)

internal fun LocalDate.isSameDay(date: LocalDate) = isEqual(date)
