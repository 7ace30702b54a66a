/*
 * Adds one checkable row per terms condition to a dialog list. Each row copies the user's checked
 * state and is enabled only when its condition is obligatory.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import app.ui.option.CheckableItem
import olp.ViewState.TermsAndConditionsViewState

class TermsItemsConfigurer(
    private val viewState: TermsAndConditionsViewState,
    private val listItemAction: ((index: Int, checked: Boolean) -> Unit)?
) {

    fun addTermsItems(items: DialogListBuilder.ListItems) {
        for ((index, item) in viewState.conditions.withIndex()) {
            items.add(
                CheckableItem(
                    id = index,
                    label = item.content,
                    checked = item.userChecked,
                    enabled = item.obligatory,
                    actionOnChange = CheckboxItemAction(listItemAction, index)::onCheckedChanged
                )
            )
        }
    }
}
