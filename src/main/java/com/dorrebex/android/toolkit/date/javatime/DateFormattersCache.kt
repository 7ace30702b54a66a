/*
 * Shares full-date formatters across callers in one process-wide map, keyed by locale and then by
 * style.
 */
package com.dorrebex.android.toolkit.date.javatime

import com.dorrebex.android.toolkit.collections.getOrPut
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

object DateFormattersCache {

  private val dateFormatters = HashMap<Locale, MutableMap<FormatStyle, DateTimeFormatter>>(1)

  fun getDateFormatter(currentLocale: Locale, dateStyle: FormatStyle) =
    dateFormatters.getOrPut(currentLocale, dateStyle) {
      // Built with the Locale.dateFormatter extension, so entries are date-only.
      currentLocale.dateFormatter(dateStyle)
    }
}
