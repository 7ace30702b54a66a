package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import kyc.KycState2

/**
 * Configures the negative (deny/cancel) button label and click action.
 */
internal class KycConfirmDataDenyButtonConfigurer(
    private val viewState: KycState2.ConfirmDataState,
    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: (() -> Unit)?
) : (NegativeButtonInfo) -> Unit {

    override fun invoke(negativeButton: NegativeButtonInfo) {
        negativeButton.applyDenyButton()
    }

    /**
     * A null cancelButtonLabel falls back to the MivoZaDenySending text. The listener
     * is attached even when denyButtonAction is null.
     */
    private fun NegativeButtonInfo.applyDenyButton() {
        text = viewState.cancelButtonLabel
            ?: component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.MivoZaDenySending)

        negativeClick(KycConfirmDataDenyClickListener(denyButtonAction))
    }
}
