/*
 * Holds one month card's label, its selected and disabled flags, its month value and an optional
 * click callback.
 */
package app.monthpicker

import app.strings.LocalizedText

data class MonthPickerItem(
    val title: LocalizedText,
    var selected: Boolean,
    var disabled: Boolean,
    val currentMonth: Int,
    val onAction: ((Int) -> Unit)?
) : MonthPickerListItem
