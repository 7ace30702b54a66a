/*
 * Formats a LocalDate by FormatStyle. It takes the locale from a freshly supplied Context and
 * leaves the choice of formatter to subclasses.
 */
package com.dorrebex.android.toolkit.date.javatime

import android.annotation.SuppressLint
import android.content.Context
import com.dorrebex.android.toolkit.currentLocale
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

abstract class BaseDateFormatterByStyle(
  private val contextWithCurrentLocale: () -> Context
) : DateFormatterByStyle {

  /**
   * The supplier runs on every call, so a locale change applies to the next format.
   */
  @SuppressLint("NewApi")
  override fun format(localDate: LocalDate, dateStyle: FormatStyle) =
    localDate.format(getDateFormatter(dateStyle, contextWithCurrentLocale().currentLocale))

  abstract fun getDateFormatter(dateStyle: FormatStyle, currentLocale: Locale): DateTimeFormatter
}
