package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration.DecorationColors
import java.util.Objects

/**
 * The Action Link decoration's builder.
 */
internal class ActionLinkDecorationBuilder(source: ActionLinkDecoration? = null) {

    /**
     * The [ActionLinkDecoration.isEnabled] variation for this component's
     * decoration.
     */
    private var enabled: Boolean = source?.isEnabled ?: DefaultActionLinkDecoration.isEnabled

    /**
     * The [ActionLinkDecoration.textAlign] variation for this component's
     * decoration.
     */
    private var textAlign: TextAlign = source?.textAlign ?: DefaultActionLinkDecoration.textAlign

    /**
     * The [ActionLinkDecoration.DecorationColors] variation  for this
     * component's decoration.
     */
    private var type: DecorationColors = source?.type ?: DefaultActionLinkDecoration.type

    /**
     * Sets the [enabled] variable with the [value].
     */
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * Sets the [textAlign] variable with the [value].
     */
    fun setTextAlign(value: TextAlign) {
        textAlign = value
    }

    /**
     * Sets the [type] variable with the [value].
     */
    fun setType(value: DecorationColors) {
        type = value
    }

    /**
     * Builds the target entity.
     */
    fun build(): ActionLinkDecoration {
        // This takes a snapshot of the current values. Calling a setter afterwards does not change
        // a decoration that was already built.
        return ActionLinkDecorationImpl(enabled, textAlign, type)
    }

}

/**
 * The implementation for the action link's [decoration][ActionLinkDecoration].
 */
private class ActionLinkDecorationImpl(
    override val isEnabled: Boolean,
    override val textAlign: TextAlign,
    override val type: DecorationColors
) : ActionLinkDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of this class check, a built decoration never equals
        // DefaultActionLinkDecoration, even when both hold true, Center and Primary.
        if (javaClass != other?.javaClass) return false

        other as ActionLinkDecorationImpl

        if (isEnabled != other.isEnabled) return false
        if (textAlign != other.textAlign) return false
        // Both variants are singleton data objects, so this comparison only tells Primary apart
        // from Inverted.
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // This hashes the same three fields that equals compares, so equal decorations always have
        // equal hashes.
        return Objects.hash(isEnabled, textAlign, type)
    }

    override fun toString(): String {
        return buildString {
            append("ActionLinkDecoration")
            append("(")
            append("isEnabled=$isEnabled, ")
            append("textAlign=$textAlign, ")
            append("type=$type")
            append(")")
        }
    }

}
