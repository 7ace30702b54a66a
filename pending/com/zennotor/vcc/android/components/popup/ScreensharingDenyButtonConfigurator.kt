/*
 * Sets up the screensharing dialog's negative button. It sets the ScreenShareRejectButton label
 * and attaches a listener that runs the optional deny action.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

internal class ScreensharingDenyButtonConfigurator(
    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: (() -> Unit)?
) : (NegativeButtonInfo) -> Unit {
    override fun invoke(denyButton: NegativeButtonInfo) {
        denyButton.setText(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.ScreenShareRejectButton
            )
        )

        // The listener is attached even when the action is null, and then a click does nothing.
        denyButton.setOnClickListener(
            ScreensharingDenyButtonClickListener(
                denyButtonAction
            )
        )
    }
}
