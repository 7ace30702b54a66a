/*
 * Click callback for the summary dialog's only button. invoke forwards to runButtonAction, which
 * calls buttonAction only if it is set.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog

/**
 * Fires [buttonAction] when the summary dialog's single button is tapped.
 */
internal class KycSummaryButtonClickListener(
    private val buttonAction: (() -> Unit)?
) : (DemoBaseDialog, Int) -> Unit {

    override fun invoke(dialog: DemoBaseDialog, button: Int) {
        runButtonAction(dialog, button)
    }

    private fun runButtonAction(dialog: DemoBaseDialog, button: Int) {
        // A null buttonAction turns the tap into a no-op here.
        buttonAction?.invoke()
    }
}
