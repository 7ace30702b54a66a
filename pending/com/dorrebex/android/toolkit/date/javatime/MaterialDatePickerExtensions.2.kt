@file:SuppressLint("NewApi")

package com.dorrebex.android.toolkit.date.javatime

import android.annotation.SuppressLint
import androidx.core.util.Pair
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate

/**
 * A null range clears the selection, because both ends become null.
 */
fun MaterialDatePicker.Builder<Pair<Long?, Long?>>.setSelection(range: ClosedRange<LocalDate>?): MaterialDatePicker.Builder<Pair<Long?, Long?>> {
    return setSelection(range?.start, range?.endInclusive)
}

fun MaterialDatePicker.Builder<Pair<Long?, Long?>>.setSelection(
    start: LocalDate?,
    end: LocalDate?,
): MaterialDatePicker.Builder<Pair<Long?, Long?>> {
    return setSelection(Pair(start?.toPickerUnit(), end?.toPickerUnit()))
}

fun MaterialDatePicker.Builder<Long?>.setSelection(selected: LocalDate?): MaterialDatePicker.Builder<Long?> {
    return setSelection(selected?.toPickerUnit())
}

fun <PARAM, SELECTION> DialogActionBuilder.materialDatePicker(
    picker: (PARAM) -> MaterialDatePicker<SELECTION>,
    onPositive: (SELECTION) -> Unit,
    onNegative: () -> Unit = {},
): ValueAction<PARAM> {
    fun addListener(picker: MaterialDatePicker<SELECTION>) {
        picker.addOnPositiveButtonClickListener { onPositive(it) }
        picker.addOnNegativeButtonClickListener { onNegative() }
    }

    return dialogOfType { param ->
        picker(param).also { addListener(it) }
    }.onRecreated {
        // A recreated picker comes back without these listeners, so they are attached again.
        addListener(it as MaterialDatePicker<SELECTION>)
    }
}

fun CalendarConstraints.Builder.setAvailableRange(range: ClosedRange<LocalDate>): CalendarConstraints.Builder {
    // Validators are only needed when the range does not start/end on a month boundary
    val validators = mutableListOf<CalendarConstraints.DateValidator>()
    val start = range.start.toPickerUnit()
    // Example: a range from day 5 to the last day of its month adds only the forward validator
    // from day 5.
    if (range.start.dayOfMonth > 1) {
        validators += DateValidatorPointForward.from(start)
    }
    val end = range.endInclusive.toPickerUnit()
    if (range.endInclusive.dayOfMonth < range.endInclusive.getYearMonth().atEndOfMonth().dayOfMonth) {
        validators += DateValidatorPointBackward.before(end)
    }
    if (validators.isNotEmpty()) {
        // allOf accepts a day only if every validator in the list accepts it.
        setValidator(CompositeDateValidator.allOf(validators))
    }
    setStart(start)
    setEnd(end)
    return this
}

fun CalendarConstraints.Builder.setOpenAt(localDate: LocalDate): CalendarConstraints.Builder {
    return setOpenAt(localDate.toPickerUnit())
}

/**
 * The picker works in epoch millis at UTC midnight, so the conversion uses UTC rather than the
 * device zone, which could shift the day.
 */
private fun LocalDate.toPickerUnit() = atUTCStartOfDay().toEpochMilli()
