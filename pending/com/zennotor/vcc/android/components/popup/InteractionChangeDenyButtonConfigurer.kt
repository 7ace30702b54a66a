/*
 * Sets up the deny button of the interaction-change popup. invoke labels the negative button with
 * the DenyChangeConversationType text and attaches an InteractionChangeDenyClickListener that
 * wraps denyButtonAction.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo

/**
 * Deny button section of the interaction-change popup.
 */
internal class InteractionChangeDenyButtonConfigurer(
    private val component: DemoNewPopupRenderingComponent,
    private val denyButtonAction: (() -> Unit)?
) : (NegativeButtonInfo) -> Unit {

    override fun invoke(negativeButton: NegativeButtonInfo) {
        negativeButton.applyDenyButton()
    }

    private fun NegativeButtonInfo.applyDenyButton() {
        text = component.textResourcesProvider.getText(
            ApplicationTextResourcesKey.DenyChangeConversationType
        )
        // The listener is attached even when denyButtonAction is null, and in that case it runs
        // nothing.
        negativeClick(InteractionChangeDenyClickListener(denyButtonAction))
    }
}
