/*
 * Click handler for the proceed button: it ignores the dialog and button index and completes the
 * Single with true.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import io.reactivex.SingleEmitter

internal class ConnectExistingConfirmHandler(
    private val emitter: SingleEmitter<Boolean>
) : (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        emitter.onSuccess(true)
    }
}
