/*
 * Click handler for the cancel button: it ignores the dialog and button index and completes the
 * Single with false.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import io.reactivex.SingleEmitter

internal class ConnectExistingCancelHandler(
    private val emitter: SingleEmitter<Boolean>
) : (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        emitter.onSuccess(false)
    }
}
