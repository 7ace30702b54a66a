/*
 * Fills in the positive button of the leaving-chat dialog, labelling it with the disconnect-chat
 * text resource.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo

internal class LeavingChatAcceptButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
) : (PositiveButtonInfo) -> Unit {
    override fun invoke(button: PositiveButtonInfo) {
        button.setText(component.textResourcesProvider.getText(ApplicationTextResourcesKey.DisconnectChatButton))
        // The optional accept action runs on click; when it is null the click does nothing.
        button.setOnClickListener(LeavingChatAcceptHandler(acceptButtonAction))
    }
}
