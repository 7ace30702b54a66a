/*
 * Sets up a cancelable list dialog of checkable extra actions, handing the four items and the
 * file-request flag to the item configurer.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import app.ui.option.CheckableItem

internal class ExtraActionsDialogConfigurer(
    private val chatItem: CheckableItem,
    private val fileItem: CheckableItem,
    private val fileRequest: Boolean,
    private val cameraItem: CheckableItem,
    private val storageItem: CheckableItem
) : (DialogListBuilder) -> Unit {

    override fun invoke(dialog: DialogListBuilder) {
        dialog.cancelable(true)
        // The fileRequest flag is passed on unchanged; the item configurer uses it to decide
        // whether camera and storage are listed.
        dialog.configureItems(
            ExtraActionsItemsConfigurer(
                chatItem, fileItem,
                fileRequest, cameraItem, storageItem
            )
        )
    }
}
