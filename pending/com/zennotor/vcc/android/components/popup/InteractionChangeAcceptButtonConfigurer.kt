/*
 * Sets up the accept button of the interaction-change popup. invoke labels the positive button
 * with the AcceptChangeConversationType text and attaches an InteractionChangeAcceptClickListener
 * that wraps acceptButtonAction.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo

/**
 * Accept button section of the interaction-change popup.
 */
internal class InteractionChangeAcceptButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val acceptButtonAction: (() -> Unit)?
) : (PositiveButtonInfo) -> Unit {

    override fun invoke(positiveButton: PositiveButtonInfo) {
        positiveButton.applyAcceptButton()
    }

    private fun PositiveButtonInfo.applyAcceptButton() {
        text = component.textResourcesProvider.getText(
            ApplicationTextResourcesKey.AcceptChangeConversationType
        )
        // The listener is attached even when acceptButtonAction is null, and in that case it runs
        // nothing.
        positiveClick(InteractionChangeAcceptClickListener(acceptButtonAction))
    }
}
