/*
 * Caches java.time time formatters per locale in two separate maps, one keyed by FormatStyle and
 * one by pattern string, so repeated requests for the same locale and key reuse one formatter
 * instance.
 */
package com.dorrebex.android.toolkit.date.javatime

import com.dorrebex.android.toolkit.collections.getOrPut
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.HashMap
import java.util.Locale

object TimeFormattersCache {

    private val timeFormatters = HashMap<Locale, MutableMap<FormatStyle, DateTimeFormatter>>(1)
    private val timeFormattersByPattern = HashMap<Locale, MutableMap<String, DateTimeFormatter>>(1)

    fun getTimeFormatter(currentLocale: Locale, timeStyle: FormatStyle): DateTimeFormatter {
        // getOrPut takes the locale and style as a two-level key and runs the lambda to build a
        // formatter.
        return timeFormatters.getOrPut(currentLocale, timeStyle) { currentLocale.timeFormatter(timeStyle) }
    }

    fun getTimeFormatter(currentLocale: Locale, timePattern: String): DateTimeFormatter {
        // DateTimeFormatter.ofPattern throws IllegalArgumentException when the pattern is invalid.
        return timeFormattersByPattern.getOrPut(currentLocale, timePattern) { DateTimeFormatter.ofPattern(timePattern, currentLocale) }
    }
}
