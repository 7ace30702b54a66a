/*
 * Fills the confirm-data dialog list. It walks viewState.clientData in order and adds one
 * CheckableItem per entry, with label as header and dataLabel as header2.
 */
package com.zennotor.vcc.android.components.popup

import app.ui.option.CheckableItem
import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import kyc.KycState2

/**
 * Populates the confirm-data dialog's list.
 */
internal class KycConfirmDataItemsConfigurer(
    private val viewState: KycState2.ConfirmDataState
) : (DialogListBuilder.ListItems) -> Unit {

    override fun invoke(items: DialogListBuilder.ListItems) {
        items.addConfirmDataItems()
    }

    private fun DialogListBuilder.ListItems.addConfirmDataItems() {
        // An empty clientData adds no rows. Every row is created with checkable set to false, so
        // no toggle listener is wired here, unlike the terms list.
        viewState.clientData.forEach { clientData ->
            add(
                CheckableItem(
                    header = clientData.label,
                    header2 = clientData.dataLabel,
                    checkable = false
                ))
        }
    }
}
