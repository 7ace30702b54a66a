/*
 * Adds one disabled checkable row per client data entry to a dialog list, for display only.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import app.ui.option.CheckableItem
import app.olp.model.OLPClientDataModel as ClientDataModel

class ClientDataItemsConfigurer(private val listOfClientData: List<ClientDataModel>) {

    fun addClientDataItems(items: DialogListBuilder.ListItems) {
        // Row ids follow list order (0, 1, 2…); the model's content fills the label and its label
        // the description.
        listOfClientData.forEachIndexed { index, clientDataModel ->
            items.add(CheckableItem(
                id = index,
                label = clientDataModel.content,
                description = clientDataModel.label,
                enabled = false)
            )
        }
    }
}
