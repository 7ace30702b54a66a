/*
 * Shows a Compose bottom sheet offering gallery, camera and file choices, each forwarded to a
 * callback given by the caller.
 */
package com.calnono.one.filepicker.ui.feature.bottomsheet

import androidx.fragment.app.FragmentManager
import app.attachfiles.AttachFileBottomSheetContent.showAttachFilesContent
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig

class AttachFileBottomSheetDialog(
    val openGallery: () -> Unit,
    val openCamera: () -> Unit,
    val openFiles: () -> Unit
) : BottomSheet() {

    fun showDialog(fragmentManager: FragmentManager) {
        // A fixed tag lets the fragment manager find this sheet again.
        show(fragmentManager, ATTACH_FILE_DIALOG_TAG)
    }

    /**
     * Rebuilt on each read; option 1 calls openCamera, option 2 openGallery, option 3 openFiles,
     * and dismiss closes the dialog only if one exists.
     */
    override val ui: BottomSheetConfig get() =
        BottomSheetConfig.Compose(
            content = {
                showAttachFilesContent(
                    onOption2Click = openGallery,
                    onOption1Click = openCamera,
                    onOption3Click = openFiles,
                    onDismiss = { dialog?.dismiss() }
                )
            }
        )

    companion object {
        const val ATTACH_FILE_DIALOG_TAG = "AttachFileBottomSheetDialog"
    }
}
