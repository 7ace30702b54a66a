/*
 * Continue-click handler that signals success with true on the RxJava emitter; RxJava drops any
 * success after the first.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog
import io.reactivex.SingleEmitter

class TechnicalVerificationContinueAction(private val emitter: SingleEmitter<Boolean>) {

    fun onButtonClick(dialog: DemoBaseDialog, which: Int) {
        emitter.onSuccess(true)
    }
}
