package app.ui.checkbox

import app.ui.option.CheckableItem

/**
 * Only label, state and listener vary; the other CheckableItem arguments are always -1, null and
 * false.
 */
class CheckboxItem(
    label: String,
    isChecked: Boolean,
    onCheckedListener: (Boolean)->Unit,
) : CheckableItem(-1, null, label, null, null, onCheckedListener, null, isChecked, false)
