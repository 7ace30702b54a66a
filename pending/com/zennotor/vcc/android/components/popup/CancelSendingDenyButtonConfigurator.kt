package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

internal class CancelSendingDenyButtonConfigurator(
    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: (() -> Unit)?
) : (NegativeButtonInfo) -> Unit {
    /**
     * The negative button is labelled with the CancelMessageSending text; clicking it runs
     * denyButtonAction, if one was given.
     */
    override fun invoke(denyButton: NegativeButtonInfo) {
        denyButton.setText(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.CancelMessageSending
            )
        )

        denyButton.setOnClickListener(
            CancelSendingDenyButtonClickListener(
                denyButtonAction
            )
        )
    }
}
