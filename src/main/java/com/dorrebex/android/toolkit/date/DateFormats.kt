/*
 * Builds a new long-style DateFormat in the context's current locale on every read.
 */
package com.dorrebex.android.toolkit.date

import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.currentLocale
import java.text.DateFormat

val ContextProvider.longDateFormat: DateFormat
    get() = DateFormat.getDateInstance(DateFormat.LONG, context.currentLocale)
