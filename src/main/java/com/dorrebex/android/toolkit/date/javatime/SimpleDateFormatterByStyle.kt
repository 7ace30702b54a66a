/*
 * Provides date formatters for the formatter-by-style base class by delegating each style and
 * locale lookup to DateFormattersCache instead of building one per call.
 */
package com.dorrebex.android.toolkit.date.javatime

import android.content.Context
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

class SimpleDateFormatterByStyle(contextWithCurrentLocale: () -> Context) : BaseDateFormatterByStyle(contextWithCurrentLocale) {
    override fun getDateFormatter(dateStyle: FormatStyle, currentLocale: Locale): DateTimeFormatter = DateFormattersCache.getDateFormatter(currentLocale, dateStyle)
}
