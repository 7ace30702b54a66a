/*
 * Fills a file-upload dialog list with three unchecked items in a fixed order: camera, add file
 * and cancel. Each item gets a text from the component's resources, an icon and an action. Every
 * action calls the same itemClickedAction callback with an int equal to its item's id (0, 1 or 2).
 * The callback therefore tells the choices apart only by that number.
 */
package com.zennotor.vcc.android.components.popup

import app.ui.option.CheckableItem
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.dialogs.material.builder.list.DialogListBuilder
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

internal class FileUploadItemsConfigurator(
    private val component: DemoNewPopupRenderingComponent,
    private val itemClickedAction: (Int) -> Unit
) : (DialogListBuilder.ListItems) -> Unit {
    override fun invoke(list: DialogListBuilder.ListItems) {
        // The camera item has id 0, and its action calls itemClickedAction(0). The callback's
        // handling of 0 must stay in step with this id.
        list.add(
            CheckableItem(
                id = 0,
                text = component.textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileLaunchCamera),
                drawableId = DrawableIds.cameraIcon,
                action = FileUploadCameraItemAction(
                    itemClickedAction
                ),
                checked = false
            )
        )

        // The add-file item has id 1, and FileUploadAddItemAction passes 1 to the shared callback.
        list.add(
            CheckableItem(
                id = 1,
                text = component.textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileAddButton),
                drawableId = DrawableIds.addFileIcon,
                action = FileUploadAddItemAction(
                    itemClickedAction
                ),
                checked = false
            )
        )

        // The cancel item has id 2, and its action passes 2. Selecting it still goes through
        // itemClickedAction, so the callback itself decides what cancel does.
        list.add(
            CheckableItem(
                id = 2,
                text = component.textResourcesProvider.getText(ApplicationTextResourcesKey.CustomFileCancel),
                drawableId = DrawableIds.cancelIcon,
                action = FileUploadCancelItemAction(
                    itemClickedAction
                ),
                checked = false
            )
        )
    }

}
