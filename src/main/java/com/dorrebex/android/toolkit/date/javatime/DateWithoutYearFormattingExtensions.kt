package com.dorrebex.android.toolkit.date.javatime

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Controls date formatting of [LocalDate] objects. It uses specific format for given
 * [java.util.Locale] and [DateTimeFormatter].
 * It omits year element for dates that have years same as current year.
 */
interface DateWithoutYearFormattingExtensions : JavaDateExtensions {

  val dateFormatters: DateFormatters

  fun LocalDate.format(dateStyle: FormatStyle): String {
    return dateFormatters.withYear.format(this, dateStyle)
  }

  fun LocalDate.formatWithoutYear(dateStyle: FormatStyle): String {
    return dateFormatters.withoutYear.format(this, dateStyle)
  }

  fun LocalDate.formatWithoutYearIfCurrent(dateStyle: FormatStyle): String {
    // A date is shortened only when its year equals the year of currentLocalDate; any other year
    // keeps the full form.
    return if (year == currentLocalDate.year) formatWithoutYear(dateStyle)
    else format(dateStyle)
  }

  fun LocalDate.formatWithoutYearIfCurrent(
    withoutYear: DateTimeFormatter,
    withYear: DateTimeFormatter
  ): String {
    // Resolves to LocalDate.format(DateTimeFormatter), not to the FormatStyle overload above.
    return if (year == currentLocalDate.year) format(withoutYear)
    else format(withYear)
  }

  fun OffsetDateTime.formatWithoutYearIfCurrent(
    withoutYear: DateTimeFormatter,
    withYear: DateTimeFormatter
  ): String {
    // The year is taken in the value's own offset and is not converted, so it can differ from the
    // local year near New Year.
    return if (year == currentLocalDate.year) format(withoutYear)
    else format(withYear)
  }

  /**
   * Holds the two variants chosen by formatWithoutYearIfCurrent.
   */
  data class DateFormatters(
    val withoutYear: DateFormatterByStyle,
    val withYear: DateFormatterByStyle
  )
}
