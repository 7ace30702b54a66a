/*
 * Builds a generic two-button popup from the caller's message, title, button texts and optional
 * actions, with no text-resource lookup. Message and title are set first, then a positive button
 * running the accept action and a negative button running the deny action.
 */
package com.zennotor.vcc.android.components.popup

import dialog.builder.DialogBuilder
import dialogbuttons.addNegativeButton
import dialogbuttons.addPositiveButton

internal class RenderPopupDialogConfigurer(
    private val message: CharSequence,
    private val title: CharSequence,
    private val acceptButtonText: CharSequence,
    private val acceptButtonAction: (() -> Unit)?,
    private val denyButtonText: CharSequence,
    private val denyButtonAction: (() -> Unit)?
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.message(message)
        builder.title(title)
        // Both button texts are later cast to String inside their button configurers, so callers
        // must pass String values.
        builder.addPositiveButton(
            RenderPopupAcceptButtonConfigurer(
                acceptButtonText,
                acceptButtonAction
            )
        )
        builder.addNegativeButton(
            RenderPopupDenyButtonConfigurer(
                denyButtonText,
                denyButtonAction
            )
        )
    }
}
