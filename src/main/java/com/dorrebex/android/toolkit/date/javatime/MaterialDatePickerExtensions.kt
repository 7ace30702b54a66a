/*
 * Bridges Material date pickers and java.time by turning picker selections, which are epoch
 * milliseconds, into LocalDate values and ranges, and by letting picker and calendar-constraint
 * builders take LocalDate. Each picker in the interface applies the caller's Builder configuration
 * and passes the built dialog to materialDatePicker. That function creates the dialog through
 * dialogOfType and attaches the positive and negative callbacks. It attaches them again in
 * onRecreated, so a recreated dialog keeps the same callbacks. The parameterless overloads
 * delegate with an Any? parameter. All LocalDate inputs go through toPickerUnit.
 */
@file:SuppressLint("NewApi")

package com.dorrebex.android.toolkit.date.javatime

import androidx.core.util.Pair
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.nullAction
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.google.android.material.datepicker.MaterialDatePicker.Builder
import java.time.LocalDate
import android.annotation.SuppressLint
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

interface MaterialDatePickerExtensions : JavaDateExtensions, DialogActionBuilder {

    /**
     * The caller's configuration runs on a fresh dateRangePicker builder with the action's
     * parameter, so each invocation builds a new dialog; the confirmed selection is reported as
     * start..end.
     */
    fun <PARAM> materialDateRangePicker(
        picker: Builder<Pair<Long?, Long?>>.(PARAM) -> Unit,
        onPositive: (ClosedRange<LocalDate>) -> Unit,
        onNegative: () -> Unit = {},
    ): ValueAction<PARAM> =
        materialDatePicker(
            picker = { param: PARAM ->
                Builder
                    .dateRangePicker()
                    .also { it.picker(param) }
                    .build()
            },
            onPositive = { millis: Pair<Long?, Long?> ->
                val start: LocalDate? = millis.first?.let(::localDateFromEpochMilli)
                val end: LocalDate? = millis.second?.let(::localDateFromEpochMilli)

                // An incomplete selection is treated like a cancellation
                if (start != null && end != null) {
                    (start..end).let(onPositive)
                } else {
                    onNegative()
                }
            },
            onNegative = onNegative,
        )

    /**
     * The configuration is wrapped to ignore the Any? parameter, and nullAction adapts the
     * resulting ValueAction to a VoidAction.
     */
    fun materialDateRangePicker(
        picker: Builder<Pair<Long?, Long?>>.() -> Unit,
        onPositive: (ClosedRange<LocalDate>) -> Unit,
        onNegative: () -> Unit = {},
    ): VoidAction =
        materialDateRangePicker<Any?>(
            picker = { this.picker() },
            onPositive = onPositive,
            onNegative = onNegative,
        ).nullAction()

    /**
     * The Long selection is converted with localDateFromEpochMilli before onPositive runs;
     * cancelling calls onNegative unchanged.
     */
    fun <PARAM> materialSingleDatePicker(
        picker: Builder<Long>.(PARAM) -> Unit,
        onPositive: (LocalDate) -> Unit,
        onNegative: () -> Unit = {},
    ): ValueAction<PARAM> =
        materialDatePicker(
            picker = { param: PARAM ->
                Builder
                    .datePicker()
                    .also { it.picker(param) }
                    .build()
            },
            onPositive = { it: Long ->
                it.let(::localDateFromEpochMilli).let(onPositive)
            },
            onNegative = onNegative,
        )

    fun materialSingleDatePicker(
        picker: Builder<Long>.() -> Unit,
        onPositive: (LocalDate) -> Unit,
        onNegative: () -> Unit = {},
    ): VoidAction =
        materialSingleDatePicker<Any?>(
            picker = { this.picker() },
            onPositive = onPositive,
            onNegative = onNegative,
        ).nullAction()
}

/**
 * A null range sets both ends of the selection to null.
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
    // This local function is shared by the creation and recreation paths so both register
    // identical callbacks.
    fun addListener(picker: MaterialDatePicker<SELECTION>) {
        picker.addOnPositiveButtonClickListener { onPositive(it) }
        picker.addOnNegativeButtonClickListener { onNegative() }
    }

    return dialogOfType { param: PARAM ->
        picker(param).also { addListener(it) }
    }.onRecreated {
        // The cast relies on the recreated dialog being the MaterialDatePicker produced by the
        // factory above.
        addListener(it as MaterialDatePicker<SELECTION>)
    }
}

/**
 * Start and end bounds only limit whole months, so validators trim partial months. For example, a
 * range from the 15th of one month to the last day of a later month adds only a forward validator
 * from the 15th. The end already falls on a month boundary, so it needs no backward validator.
 */
fun CalendarConstraints.Builder.setAvailableRange(range: ClosedRange<LocalDate>): CalendarConstraints.Builder {
    // Validators are only needed when the range does not start/end on a month boundary
    val validators = mutableListOf<CalendarConstraints.DateValidator>()
    val start = range.start.toPickerUnit()
    if (range.start.dayOfMonth > 1) {
        validators += DateValidatorPointForward.from(start)
    }
    val end = range.endInclusive.toPickerUnit()
    if (range.endInclusive.dayOfMonth < range.endInclusive.getYearMonth().atEndOfMonth().dayOfMonth) {
        validators += DateValidatorPointBackward.before(end)
    }
    if (validators.isNotEmpty()) {
        // allOf accepts a date only if every validator in the list accepts it.
        setValidator(CompositeDateValidator.allOf(validators))
    }
    setStart(start)
    setEnd(end)
    return this
}

/**
 * The date is converted with the same UTC-midnight unit used for the range bounds.
 */
fun CalendarConstraints.Builder.setOpenAt(localDate: LocalDate): CalendarConstraints.Builder {
    return setOpenAt(localDate.toPickerUnit())
}

/**
 * The date is taken at midnight UTC and then read as epoch milliseconds, which is the unit the
 * Material picker uses for selections and bounds.
 */
private fun LocalDate.toPickerUnit() = atUTCStartOfDay().toEpochMilli()
