/*
 * Reports a camera selection by calling the shared callback with 0.
 */
package com.zennotor.vcc.android.components.popup

internal class FileUploadCameraItemAction(
    private val itemClickedAction: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The value 0 matches the camera item's id.
        itemClickedAction(0)
    }
}
