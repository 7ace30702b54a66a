/*
 * Immutable ListItemInteraction produced by InteractionBuilder, exposing isExpandableItem as
 * isEnabled and onLinkClick as onClick.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import java.util.Objects

internal class SimpleInteraction(
    override val customDebounceTimeMs: Long,
    private val isExpandableItem: Boolean,
    override val onContainerClick: (() -> Unit)?,
    private val onLinkClick: (() -> Unit)?,
) : ListItemInteraction {

    override val isEnabled: Boolean
        get() = isExpandableItem

    override val onClick: (() -> Unit)?
        get() = onLinkClick

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SimpleInteraction
        // Handlers are compared with their own equals, which for ordinary lambdas is identity. Two
        // instances holding separately created lambdas with the same body are therefore not equal.
        return customDebounceTimeMs == other.customDebounceTimeMs &&
            isEnabled == other.isEnabled &&
            onContainerClick == other.onContainerClick &&
            onClick == other.onClick
    }

    override fun hashCode(): Int =
        Objects.hash(customDebounceTimeMs, isEnabled, onContainerClick, onClick)

    /**
     * Keys use the constructor names, so isEnabled prints as isExpandableItem.
     */
    override fun toString(): String =
        "SimpleInteraction(" +
            "customDebounceTimeMs=$customDebounceTimeMs, " +
            "isExpandableItem=$isEnabled, " +
            "onContainerClick=$onContainerClick, " +
            "onLinkClick=$onClick" +
            ")"

}
