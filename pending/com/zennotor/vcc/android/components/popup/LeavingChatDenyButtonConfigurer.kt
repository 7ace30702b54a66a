/*
 * Fills in the negative button of the leaving-chat dialog; its label uses the go-to-mobile-banking
 * text key rather than a cancel label.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo

internal class LeavingChatDenyButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: (() -> Unit)?
) : (NegativeButtonInfo) -> Unit {
    override fun invoke(button: NegativeButtonInfo) {
        button.setText(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.GoToMobileBankingButton
            )
        )
        // A null deny action leaves the click with no effect.
        button.setOnClickListener(LeavingChatDenyHandler(denyButtonAction))
    }
}
