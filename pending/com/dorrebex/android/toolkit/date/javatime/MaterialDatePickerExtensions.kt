package com.dorrebex.android.toolkit.date.javatime

import androidx.core.util.Pair
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.nullAction
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.google.android.material.datepicker.MaterialDatePicker.Builder
import java.time.LocalDate

interface MaterialDatePickerExtensions : JavaDateExtensions, DialogActionBuilder {

    /**
     * The picker lambda gets the PARAM value of the returned action and configures the builder
     * before build(). Both epoch-millisecond ends go through localDateFromEpochMilli.
     */
    fun <PARAM> materialDateRangePicker(
        picker: Builder<Pair<Long?, Long?>>.(PARAM) -> Unit,
        onPositive: (ClosedRange<LocalDate>) -> Unit,
        onNegative: () -> Unit = {},
    ): ValueAction<PARAM> =
        materialDatePicker(
            dialogBuilder = {
                Builder
                    .dateRangePicker()
                    .also { it.picker(this) }
                    .build()
            },
            onPositive = { millis ->
                val start: LocalDate? = millis.first?.let(::localDateFromEpochMilli)
                val end: LocalDate? = millis.second?.let(::localDateFromEpochMilli)

                // An incomplete selection is treated like a cancellation
                if (start != null && end != null) {
                    (start..end).let(onPositive)
                } else {
                    // Because of this branch, onNegative also runs after the positive button when
                    // either end of the range is missing, so onPositive only ever gets a range
                    // with both dates set.
                    onNegative()
                }
            },
            onNegative = onNegative,
        )

    /**
     * The PARAM parameter is Any? and is ignored by the picker lambda. The result is adapted
     * through nullAction.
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
        ).let(::nullAction)

    /**
     * The selection type is a non-null Long, so onPositive needs no null check here.
     */
    fun <PARAM> materialSingleDatePicker(
        picker: Builder<Long>.(PARAM) -> Unit,
        onPositive: (LocalDate) -> Unit,
        onNegative: () -> Unit = {},
    ): ValueAction<PARAM> =
        materialDatePicker(
            dialogBuilder = {
                Builder
                    .datePicker()
                    .also { it.picker(this) }
                    .build()
            },
            onPositive = {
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
        ).let(::nullAction)
}
