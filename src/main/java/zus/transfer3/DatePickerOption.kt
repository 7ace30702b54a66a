/*
 * A date choice is either Today or OtherDate, whose chosen date and picker bounds may each be
 * null.
 */
package zus.transfer3

import java.util.Calendar

sealed interface DatePickerOption {
    data object Today : DatePickerOption

    data class OtherDate(
        val date: Calendar?,
        val minPickerDate: Calendar?,
        val maxPickerDate: Calendar?
    ) : DatePickerOption
}
