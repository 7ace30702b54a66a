/*
 * Builds the KYC summary dialog from a SummaryState. title and content become the dialog title and
 * message, and KycSummaryButtonConfigurer sets up a single positive button that carries
 * buttonAction.
 */
package com.zennotor.vcc.android.components.popup

import dialog.base.addPositiveButton
import dialog.builder.DialogBuilder
import kyc.KycState2

/**
 * Configures the KYC summary dialog.
 */
internal class KycSummaryDialogConfigurer(
    private val viewState: KycState2.SummaryState,
    private val buttonAction: (() -> Unit)?
) : (DialogBuilder) -> Unit {

    override fun invoke(builder: DialogBuilder) {
        builder.configureDialog()
    }

    private fun DialogBuilder.configureDialog() {
        // Unlike the confirm-data dialog, this one is cancelable, while auto-dismiss stays off.
        setCancelable(true)
        setAutoDismiss(false)

        setTitle(viewState.title)
        setMessage(viewState.content)

        addPositiveButton(KycSummaryButtonConfigurer(viewState, buttonAction))
    }
}
