/*
 * Fills the extra-actions list in a fixed order: chat and file always, then camera and storage
 * only when fileRequest is true.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import app.ui.option.CheckableItem

internal class ExtraActionsItemsConfigurer(
    private val chatItem: CheckableItem,
    private val fileItem: CheckableItem,
    private val fileRequest: Boolean,
    private val cameraItem: CheckableItem,
    private val storageItem: CheckableItem
) : (DialogListBuilder.ListItems) -> Unit {

    override fun invoke(items: DialogListBuilder.ListItems) {
        items.add(chatItem)
        items.add(fileItem)

        // With fileRequest false the list has two entries; with true it has four.
        if (fileRequest) {
            items.add(cameraItem)
            items.add(storageItem)
        }
    }
}
