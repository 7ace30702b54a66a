/*
 * Fills in a positive button with caller-supplied text and an optional accept action.
 */
package com.zennotor.vcc.android.components.popup

import com.zennotor.vcc.android.dialogs.material.builder.PositiveButtonInfo

internal class RenderPopupAcceptButtonConfigurer(
    private val acceptButtonText: CharSequence,
    private val acceptButtonAction: (() -> Unit)?
) : (PositiveButtonInfo) -> Unit {
    override fun invoke(button: PositiveButtonInfo) {
        // The text must be a String; any other CharSequence makes this cast throw.
        button.setText(acceptButtonText as String)
        button.setOnClickListener(RenderPopupAcceptHandler(acceptButtonAction))
    }
}
