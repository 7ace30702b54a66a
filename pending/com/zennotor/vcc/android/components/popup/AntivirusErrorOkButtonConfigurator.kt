/*
 * Sets a dialog's positive button label to the OK caption text from the popup component's text
 * resources.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

internal class AntivirusErrorOkButtonConfigurator(
    private val component: DemoNewPopupRenderingComponent
) : (PositiveButtonInfo) -> Unit {
    /**
     * Only the label is set; no click listener is attached here.
     */
    override fun invoke(acceptButton: PositiveButtonInfo) {
        acceptButton.setText(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.OkButtonCaption
            )
        )
    }
}
