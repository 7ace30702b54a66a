/*
 * Shows the image picker as a modal bottom sheet with a title, a description, an icon and two
 * stacked buttons. The gallery and camera buttons forward to the optional callbacks in
 * containerConfig. The sheet's callback dismisses this fragment, so closing the sheet also closes
 * the fragment.
 */
package com.calnono.one.imagepicker.dialog

import android.annotation.SuppressLint
import app.bottomsheet2.BottomSheetConfig
import app.resources.ResourceIds
import app.resources.ids.DrawableIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import sheet.SheetCallbacks
import sheet.SheetOptions
import theme.FlameTheme

class FlameImagePickerManagerFragment : ImagePickerManagerFragment() {
    @SuppressLint("ModalDataDetector")
    override fun showContentFragment() {
        // A fresh theme instance is used here only to size the icon, with the same spacing value
        // for width and height.
        val theme = FlameTheme()
        val modal = FlameModal()
        val options = SheetOptions(true)
        // Showing the modal through childFragmentManager ties the sheet to this fragment's own
        // fragment lifecycle.
        modal.showModal(
            childFragmentManager,
            data = ModalData.create {
                // Each text comes from the navigation's string lookup and is converted with
                // toString() before it is assigned to the modal's fields.
                title = navigation.getString(ResourceIds.imagePickerTitle).toString()
                description = navigation.getString(ResourceIds.imagePickerDescription).toString()
                icon = ModalData.Icon(
                    image = FlameImage.Resource(DrawableIds.imagePickerIcon),
                    width = theme.spacing.iconSize,
                    height = theme.spacing.iconSize
                )
                clickableItems {
                    // Vertical orientation stacks the two buttons, with the gallery action placed
                    // as the primary one.
                    setOrientation(ModalData.Orientation.Vertical(true))
                    // The safe calls make a tap do nothing when containerConfig or its gallery
                    // callback is null. The camera button below behaves the same way.
                    primaryButton(
                        title = navigation.getString(ResourceIds.imagePickerGallery).toString(),
                        onClick = {
                            containerConfig?.onGalleryClick?.invoke()
                        }
                    )
                    secondaryButton(
                        title = navigation.getString(ResourceIds.imagePickerCamera).toString(),
                        onClick = {
                            containerConfig?.onCameraClick?.invoke()
                        }
                    )
                }
            },
            options,
            SheetCallbacks { dismiss() },
            BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = navigation.getString(ResourceIds.closeContentDescription)
                        .toString()
                )
            ),
            "Verification_profilePhoto"
        )
    }

    companion object
}
