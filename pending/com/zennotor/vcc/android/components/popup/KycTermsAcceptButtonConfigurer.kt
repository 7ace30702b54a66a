package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import kyc.KycState2

/**
 * Configures the positive (accept/send) button label, enabled state, and click
 * action on a KYC terms dialog.
 */
internal class KycTermsAcceptButtonConfigurer(
    private val viewState: KycState2.AgreementsState,
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
) : (PositiveButtonInfo) -> Unit {

    override fun invoke(positiveButton: PositiveButtonInfo) {
        positiveButton.applyAcceptButton()
    }

    /**
     * A null acceptButtonLabel falls back to the MivoZaAcceptSending text.
     */
    private fun PositiveButtonInfo.applyAcceptButton() {
        text = viewState.acceptButtonLabel
            ?: component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.MivoZaAcceptSending)

        // The enabled state is copied from this view state when the button is configured. A later
        // change needs a newly configured button to show.
        enabled = viewState.acceptButtonEnabled

        positiveClick(KycTermsAcceptClickListener(acceptButtonAction))
    }
}
