/*
 * Immutable action link content created by ActionLinkDataBuilder.build, compared, hashed and
 * printed by icon, test tag and text.
 */
package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

internal class ActionLinkDataImpl(
    override val icon: ActionLinkIcon?,
    override val testTag: String,
    override val text: AnnotatedString
) : ActionLinkData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact ActionLinkDataImpl can be equal, so EmptyActionLinkData with the same
        // values is not.
        if (ActionLinkDataImpl::class.java != other?.javaClass) return false

        other as ActionLinkDataImpl

        return icon == other.icon
            && testTag == other.testTag
            && text == other.text
    }

    override fun hashCode(): Int = Objects.hash(icon, testTag, text)

    override fun toString(): String =
        "ActionLinkData(" +
            "icon=$icon, " +
            "testTag=$testTag, " +
            "text=$text" +
        ")"
}
