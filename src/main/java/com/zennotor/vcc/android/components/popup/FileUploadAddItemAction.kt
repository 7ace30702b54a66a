/*
 * Reports an add-file selection by calling the shared callback with 1.
 */
package com.zennotor.vcc.android.components.popup

internal class FileUploadAddItemAction(
    private val itemClickedAction: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The value 1 matches the add-file item's id.
        itemClickedAction(1)
    }
}
