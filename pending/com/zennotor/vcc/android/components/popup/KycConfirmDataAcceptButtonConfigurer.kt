package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import kyc.KycState2

/**
 * Configures the positive (accept/send) button label and click action on a KYC
 * confirm-data dialog.
 */
internal class KycConfirmDataAcceptButtonConfigurer(
    private val viewState: KycState2.ConfirmDataState,
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
) : (PositiveButtonInfo) -> Unit {

    override fun invoke(positiveButton: PositiveButtonInfo) {
        positiveButton.applyAcceptButton()
    }

    /**
     * A null acceptButtonLabel falls back to the MivoZaAcceptSending text. Unlike the
     * terms dialog, enable is not set from the view state here.
     */
    private fun PositiveButtonInfo.applyAcceptButton() {
        text = viewState.acceptButtonLabel
            ?: component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.MivoZaAcceptSending)

        positiveClick(KycConfirmDataAcceptClickListener(acceptButtonAction))
    }
}
