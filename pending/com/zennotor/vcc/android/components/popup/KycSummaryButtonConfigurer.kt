/*
 * Sets up the summary dialog's positive button. The label is viewState.buttonTitle, and a click
 * runs buttonAction through a KycSummaryButtonClickListener.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import kyc.KycState2

/**
 * Configures the summary dialog's single positive button.
 */
internal class KycSummaryButtonConfigurer(
    private val viewState: KycState2.SummaryState,
    private val buttonAction: (() -> Unit)?
) : (PositiveButtonInfo) -> Unit {

    override fun invoke(positiveButton: PositiveButtonInfo) {
        positiveButton.applyButton()
    }

    private fun PositiveButtonInfo.applyButton() {
        // Unlike the terms and confirm-data buttons, no text-resource fallback is used here.
        text = viewState.buttonTitle
        positiveClick(KycSummaryButtonClickListener(buttonAction))
    }
}
