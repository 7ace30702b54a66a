/*
 * Fills in the neutral button of the leaving-chat dialog, labelled with the cancel-leaving-chat
 * text resource.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.NeutralButtonInfo as DialogIcon

internal class LeavingChatNeutralButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val neutralButtonAction: (() -> Unit)?
) : (DialogIcon) -> Unit {
    /**
     * NeutralButtonInfo is imported under the alias DialogIcon, so this parameter is the neutral
     * button's info, not an icon.
     */
    override fun invoke(button: DialogIcon) {
        button.setText(
            component.textResourcesProvider.getText(
                ApplicationTextResourcesKey.CancelLeavingChatButton
            )
        )
        button.setOnClickListener(LeavingChatNeutralHandler(neutralButtonAction))
    }
}
