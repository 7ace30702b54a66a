@file:JvmName("DateWithoutYearFormattingExtensionsKt")

package com.dorrebex.android.toolkit.date.javatime

import android.annotation.SuppressLint
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.date.javatime.DateWithoutYearFormattingExtensions.DateFormatters
import com.dorrebex.android.toolkit.nonThreadSafeLazy
import java.time.format.FormatStyle
import java.util.Locale

/**
 * For information how to use the method see [DateWithoutYearFormattingExtensions]
 *
 * @param supportedMonthDayFormats Function that returns real date format String
 * for a given [Locale] and [FormatStyle] compatible with [java.time.format.DateTimeFormatter]
 * or null if it cannot omit year.
 */
@SuppressLint("NewApi")
fun <T> T.lazyDateFormatters(
  supportedMonthDayFormats: (Locale, FormatStyle) -> String?
): Lazy<DateFormatters>
    where T: ContextProvider,
          T: DateWithoutYearFormattingExtensions {
  // Both formatters are built on first access, not when this function is called.
  return nonThreadSafeLazy {
    // The `{ context }` lambdas read the context on each format call, so a later locale change is
    // picked up.
    DateFormatters(
        withoutYear = DateWithoutYearFormatter(contextWithCurrentLocale = { context },
          supportedMonthDayFormats = supportedMonthDayFormats
        ),
        withYear = SimpleDateFormatterByStyle(contextWithCurrentLocale = { context })
    )
  }
}
