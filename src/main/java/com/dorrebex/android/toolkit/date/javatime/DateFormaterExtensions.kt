/*
 * Builds localized date-only or time-only DateTimeFormatters for a FormatStyle. The Context and
 * ContextProvider overloads resolve their locale and delegate to the Locale versions, and each
 * call builds a new formatter.
 */
package com.dorrebex.android.toolkit.date.javatime

import android.annotation.SuppressLint
import android.content.Context
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.currentLocale
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Passing null as the time style gives a date-only pattern, and toFormatter binds the receiver
 * locale.
 */
@SuppressLint("NewApi")
fun Locale.dateFormatter(dateStyle: FormatStyle): DateTimeFormatter =
  DateTimeFormatterBuilder()
    .appendLocalized(dateStyle, null)
    .toFormatter(this)

/**
 * The date style is null, so only time fields are printed.
 */
@SuppressLint("NewApi")
fun Locale.timeFormatter(timeStyle: FormatStyle): DateTimeFormatter =
  DateTimeFormatterBuilder()
    .appendLocalized(null, timeStyle)
    .toFormatter(this)

@SuppressLint("NewApi")
fun Context.dateFormatter(dateStyle: FormatStyle): DateTimeFormatter = currentLocale.dateFormatter(dateStyle)

@SuppressLint("NewApi")
fun Context.timeFormatter(timeStyle: FormatStyle): DateTimeFormatter = currentLocale.timeFormatter(timeStyle)

@SuppressLint("NewApi")
fun ContextProvider.dateFormatter(dateStyle: FormatStyle): DateTimeFormatter = context.dateFormatter(dateStyle)

@SuppressLint("NewApi")
fun ContextProvider.timeFormatter(timeStyle: FormatStyle): DateTimeFormatter = context.timeFormatter(timeStyle)
