/*
 * Limits a Material 3 date picker to the days from the data's minDate to its maxDate, both
 * inclusive, comparing against UTC-midnight instants.
 */
package com.calnono.flame.components.view.v2.input.textinput.dateinput

import androidx.compose.material3.SelectableDates
import app.date.toUtcMidnight
import java.util.Calendar

@JvmInline
value class FlameDateInputSelectableDates(val data: DateInputData) : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val minMillis = data.minDate?.toUtcMidnight()?.timeInMillis
        // The upper bound is the midnight after maxDate and is exclusive, so every millisecond of
        // the last allowed day passes.
        val maxMillisExclusive = data.maxDate?.let { maxDate ->
            maxDate.toUtcMidnight()?.let { utcMidnight ->
                Calendar.getInstance().apply {
                    time = utcMidnight.time
                    add(Calendar.DAY_OF_YEAR, 1)
                }.timeInMillis
            }
        }

        // A missing bound leaves that side open, and with neither bound set every date is
        // selectable.
        return when {
            minMillis != null && maxMillisExclusive != null -> utcTimeMillis >= minMillis && utcTimeMillis < maxMillisExclusive
            minMillis != null -> utcTimeMillis >= minMillis
            maxMillisExclusive != null -> utcTimeMillis < maxMillisExclusive
            else -> true
        }
    }
}
