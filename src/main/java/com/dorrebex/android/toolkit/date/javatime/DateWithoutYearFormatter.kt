/*
 * Chooses a month-day formatter when the supplied function has a pattern for the locale and style.
 * Otherwise it falls back to the shared full-date formatter from DateFormattersCache. Formatters
 * built from a pattern are kept in this instance's own map.
 */
package com.dorrebex.android.toolkit.date.javatime

import android.content.Context
import com.dorrebex.android.toolkit.collections.getOrPut
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class DateWithoutYearFormatter(
  contextWithCurrentLocale: () -> Context,
  private val supportedMonthDayFormats: (Locale, FormatStyle) -> String?
) : BaseDateFormatterByStyle(contextWithCurrentLocale) {

  /**
   * Keyed by locale, then by style; the pattern string is not part of the key.
   */
  private val dateWithoutYearFormatters = HashMap<Locale, MutableMap<FormatStyle, DateTimeFormatter>>(0)

  private fun getFormatterWithYear(currentLocale: Locale, dateStyle: FormatStyle): DateTimeFormatter {
    return DateFormattersCache.getDateFormatter(currentLocale, dateStyle)
  }

  private fun getFormatterWithoutYear(
    currentLocale: Locale,
    dateStyle: FormatStyle,
    formatWithoutYear: String
  ): DateTimeFormatter =
      dateWithoutYearFormatters.getOrPut(currentLocale, dateStyle) {
        // ofPattern throws IllegalArgumentException if the supplied pattern is invalid.
        DateTimeFormatter.ofPattern(formatWithoutYear, currentLocale)
      }

  override fun getDateFormatter(dateStyle: FormatStyle, currentLocale: Locale): DateTimeFormatter =
    supportedMonthDayFormats(currentLocale, dateStyle)
        ?.let { formatWithoutYear: String ->
          getFormatterWithoutYear(currentLocale, dateStyle, formatWithoutYear)
        }
        ?: getFormatterWithYear(currentLocale, dateStyle)
}
