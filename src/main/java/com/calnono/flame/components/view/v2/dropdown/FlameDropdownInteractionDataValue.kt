/*
 * Stores the focus requester, interaction source and click callbacks chosen in
 * FlameDropdownInteractionBuilder, overriding the interface getters so the same stored objects
 * come back on every access instead of freshly created ones.
 */
package com.calnono.flame.components.view.v2.dropdown

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester
import java.util.Objects

internal class FlameDropdownInteractionDataValue(
    override val focusRequester: FocusRequester?,
    override val helpOnClick: (() -> Unit)?,
    override val interactionSource: MutableInteractionSource?,
    override val onClickAction: (() -> Unit)?
) : FlameDropdownInteractionData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check rules out other FlameDropdownInteractionData implementations even
        // when their four properties match.
        if (FlameDropdownInteractionDataValue::class.java != other?.javaClass) return false
        other as FlameDropdownInteractionDataValue
        return focusRequester == other.focusRequester &&
            helpOnClick == other.helpOnClick &&
            interactionSource == other.interactionSource &&
            onClickAction == other.onClickAction
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    override fun hashCode(): Int = Objects.hash(focusRequester, helpOnClick, interactionSource, onClickAction)

    override fun toString(): String =
        "FlameDropdownInteraction(focusRequester=$focusRequester, helpOnClick=$helpOnClick, " +
            "interactionSource=$interactionSource, onClickAction=$onClickAction)"
}
