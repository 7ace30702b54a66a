/*
 * Fills an error dialog from an interaction error event. It resolves the event's message to
 * display text, then adds a positive Disconnect button wired to the optional accept action.
 */
package com.zennotor.vcc.android.components.popup

import interaction.InteractionErrorEvent
import dialog.builder.DialogBuilder
import dialogbase.positiveButton
import com.zennotor.vcc.shared.configuration.asKey

internal class ErrorScreenConfigurator(
    private val event: InteractionErrorEvent,
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
): (DialogBuilder)-> Unit {
    override fun invoke(builder: DialogBuilder) {
        // A blank message is treated as no message
        builder.setMessage(
            text = event.message.ifBlank { null }?.let {
                component.textResourcesProvider.getText(
                    key = it.asKey()
                )
            }
        )

        // The button's label and click handling come from ErrorScreenDisconnectButtonConfigurator.
        builder.positiveButton(
            ErrorScreenDisconnectButtonConfigurator(
                component = component,
                acceptButtonAction = acceptButtonAction
            )
        )
    }
}
