/*
 * A date choice that is either today or another date, where the other date carries a nullable
 * picked date and nullable picker bounds.
 */
package app.transfer.model2

import java.util.Calendar

sealed interface CalendarPickerSelection {
    data object Today : CalendarPickerSelection
    data class OtherDate(
        val date: Calendar?,
        val minPickerDate: Calendar?,
        val maxPickerDate: Calendar?
    ) : CalendarPickerSelection
}
