/*
 * Immutable ToggleInteraction produced by ToggleInteractionBuilder, exposing isExpandableItem as
 * isEnabled and onLinkClick as onClick.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import java.util.Objects

internal class ToggleInteractionImpl(
    private val isExpandableItem: Boolean,
    private val onLinkClick: (() -> Unit)?,
    override val onToggleClick: ((ToggleSwitchData) -> Unit)?,
) : ToggleInteraction {

    override val isEnabled: Boolean
        get() = isExpandableItem

    override val onClick: (() -> Unit)?
        get() = onLinkClick

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ToggleInteractionImpl
        // Both handlers compare with their own equals, which for ordinary lambdas is identity.
        // Separately created handlers therefore make instances unequal even when the lambdas have
        // the same body.
        return isEnabled == other.isEnabled &&
            onClick == other.onClick &&
            onToggleClick == other.onToggleClick
    }

    override fun hashCode(): Int =
        Objects.hash(isEnabled, onClick, onToggleClick)

    /**
     * Printed keys are the constructor names.
     */
    override fun toString(): String =
        "ToggleInteraction(" +
            "isExpandableItem=$isEnabled, " +
            "onLinkClick=$onClick, " +
            "onToggleClick=$onToggleClick" +
            ")"

}
