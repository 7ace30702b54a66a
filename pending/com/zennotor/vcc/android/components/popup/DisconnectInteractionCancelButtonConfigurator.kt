/*
 * Sets the disconnect-interaction dialog's negative button label to the cancel caption from the
 * component's text resources.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

internal class DisconnectInteractionCancelButtonConfigurator(
    private val component: DemoNewPopupRenderingComponent
) : (NegativeButtonInfo) -> Unit {
    /**
     * This sets only the label and registers no click listener of its own.
     */
    override fun invoke(denyButton: NegativeButtonInfo) {
        denyButton.setText(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.CancelButtonCaption
            )
        )
    }
}
