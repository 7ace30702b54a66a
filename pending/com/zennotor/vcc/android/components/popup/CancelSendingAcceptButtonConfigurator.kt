/*
 * Sets up the cancel-sending dialog's positive button. It sets the label from the
 * WaitForMessageSend text key, then attaches a listener that runs the optional accept action.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

internal class CancelSendingAcceptButtonConfigurator(
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
) : (PositiveButtonInfo) -> Unit {
    override fun invoke(acceptButton: PositiveButtonInfo) {
        acceptButton.setText(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.WaitForMessageSend
            )
        )

        // The listener is attached even when the action is null, and then a click does nothing.
        acceptButton.setOnClickListener(
            CancelSendingAcceptButtonClickListener(
                acceptButtonAction
            )
        )
    }
}
