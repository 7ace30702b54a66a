/*
 * Reports a cancel selection by calling the shared callback with 2.
 */
package com.zennotor.vcc.android.components.popup

internal class FileUploadCancelItemAction(
    private val itemClickedAction: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
       // The value 2 matches the cancel item's id.
       itemClickedAction(2)
    }
}
