/*
 * Checks the month picker's states from createDatePicker, using the real current year and month as
 * the reference, so the expected values follow the date the test runs on. The picker is driven
 * through its state: the first state covers the current year, then it moves to the previous year,
 * then a month is picked through that month's action.
 */
package com.calnono.one.presentation.view.datepicker

import com.calnono.one.presentation.view.datepicker.DatePickerViewModel.CalendarState
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DatePickerViewModelTest {

    private val viewModel = datepicker2.DatePickerProvider.createDatePicker()

    private val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    @Test
    fun `picking a month of an earlier year selects it there and lets the picker move forward`() {
        viewModel.emitInitCalendar()
        // Moving forward is off in the current year's first state.
        assertFalse((viewModel.state.value as CalendarState.InitCalendar).enableNext)

        viewModel.previousYear()
        val year = viewModel.state.value as CalendarState.FillYear
        assertEquals(thisYear - 1, year.year)
        assertTrue(year.enableNext)

        // List positions follow the Calendar month constants, so the entry at index MARCH (2) is
        // March.
        year.listOfMonths[Calendar.MARCH].onAction?.invoke(Calendar.MARCH)

        val months = (viewModel.state.value as CalendarState.FillMonth).listOfMonths
        assertEquals(listOf(Calendar.MARCH), months.filter { it.selected }.map { it.currentMonth })
        // After picking, the state becomes a month list with only March selected, and the view
        // model keeps March of the previous year as its choice.
        assertEquals(Calendar.MARCH to thisYear - 1, viewModel.selectedMonth to viewModel.selectedYear)
    }

    @Test
    fun `months after the current one are disabled in the current year`() {
        viewModel.emitInitCalendar()
        val month = Calendar.getInstance().get(Calendar.MONTH)

        val months = (viewModel.state.value as CalendarState.InitCalendar).listOfMonths
        // For example, in May (month 4) the disabled months are 5 to 11, June to December; in
        // December none are disabled.
        assertEquals((month + 1..Calendar.DECEMBER).toList(), months.filter { it.disabled }.map { it.currentMonth })
    }
}
