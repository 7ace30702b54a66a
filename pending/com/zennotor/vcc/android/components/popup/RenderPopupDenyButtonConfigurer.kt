/*
 * Fills in a negative button with caller-supplied text and an optional deny action.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.NegativeButtonInfo

internal class RenderPopupDenyButtonConfigurer(
    private val denyButtonText: CharSequence,
    private val denyButtonAction: (() -> Unit)?
) : (NegativeButtonInfo) -> Unit {
    override fun invoke(button: NegativeButtonInfo) {
        // The text must be a String; other CharSequence types make this cast throw.
        button.setText(denyButtonText as String)
        button.setOnClickListener(RenderPopupDenyHandler(denyButtonAction))
    }
}
