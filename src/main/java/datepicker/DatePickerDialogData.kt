package datepicker

import java.util.Calendar

/**
 * Data for Flame DatePickerDialog
 *
 * @param labelText Optional text label for date picker dialog
 * @param minDate Minimum allowed date for display
 * @param maxDate Maximum allowed date for display
 * @param selectedDate Mark selected date
 */
data class DatePickerDialogData(
    val labelText: String? = null,
    val minDate: Calendar? = null,
    val maxDate: Calendar? = null,
    val selectedDate: Calendar? = null,
)
