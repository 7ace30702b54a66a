package com.calnono.flame.components.view.v2.button.actionlink

import java.util.Objects

/**
 * The Action Link interaction builder.
 */
internal class ActionLinkInteractionBuilder(source: ActionLinkInteraction? = null) {

    /**
     * The [ActionLinkInteraction.onClick] variation for this component.
     */
    private var onClick: () -> Unit = source?.onClick ?: DefaultActionLinkInteraction.onClick

    /**
     * Sets the [onClick] variable with the [value].
     */
    fun setOnClick(value: () -> Unit) {
        onClick = value
    }

    /**
     * Builds the target entity.
     */
    fun build(): ActionLinkInteraction = ActionLinkInteractionImpl(onClick)

}

/**
 * The implementation for the action link's [ActionLinkInteraction].
 */
private class ActionLinkInteractionImpl(
    override val onClick: () -> Unit
) : ActionLinkInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionLinkInteractionImpl

        // Function values compare by reference. Two separately created lambdas with the same body
        // are unequal, so rebuilding with a fresh lambda gives an unequal interaction.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows the listener's identity, which matches equals.
        return Objects.hash(onClick)
    }

    override fun toString(): String {
        return buildString {
            append("ActionLinkInteraction")
            append("(")
            // This prints the function object's default text, not the listener's code.
            append("onClick=$onClick")
            append(")")
        }
    }

}
