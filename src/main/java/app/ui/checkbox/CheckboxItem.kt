/*
 * Builds a CheckableItem from a label, a checked state and a change listener.
 */
package app.ui.checkbox

import app.ui.option.CheckableItem

fun CheckboxItem(
    label: String,
    isChecked: Boolean,
    onCheckedListener: (Boolean)->Unit,
) = CheckableItem(-1, label, null, null, null, onCheckedListener, null, isChecked, false)
