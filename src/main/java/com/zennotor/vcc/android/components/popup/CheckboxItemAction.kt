/*
 * Binds a row index to the optional change callback; a null callback ignores changes.
 */
package com.zennotor.vcc.android.components.popup

class CheckboxItemAction(private val listItemAction: ((index: Int, checked: Boolean) -> Unit)?, private val index: Int) {

    fun onCheckedChanged(checked : Boolean) {
        listItemAction?.invoke(index, checked)
    }
}
