package com.dorrebex.android.toolkit.date.javatime

import java.time.LocalDate
import java.time.format.FormatStyle

/**
 * Note: check your tests as formatting defined with this class produces results that are
 * sometimes influenced by system settings.
 */
interface DateFormatterByStyle {
  /**
   * The result depends on the locale and on the chosen style.
   */
  fun format(localDate: LocalDate, dateStyle: FormatStyle): String
}
