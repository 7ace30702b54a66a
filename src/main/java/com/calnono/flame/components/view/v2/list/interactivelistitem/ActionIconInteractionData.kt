/*
 * Holds one immutable set of action-icon interaction values, with equals, hashCode and toString
 * over the same four properties.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import java.util.Objects

internal class ActionIconInteractionData(
    override val customDebounceTimeMs: Long,
    override val isExpandableItem: Boolean,
    override val onIconClick: (() -> Unit)?,
    override val onLinkClick: (() -> Unit)?,
) : ActionIconInteractionSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ActionIconInteractionData
        // The callbacks are compared with ==, so two instances match only if their function
        // objects are equal. Two separately written lambdas with the same body do not count as
        // equal.
        return customDebounceTimeMs == other.customDebounceTimeMs &&
            isExpandableItem == other.isExpandableItem &&
            onIconClick == other.onIconClick &&
            onLinkClick == other.onLinkClick
    }

    override fun hashCode(): Int = Objects.hash(
        customDebounceTimeMs,
        isExpandableItem,
        onIconClick,
        onLinkClick,
    )

    override fun toString(): String =
        "ActionIconInteraction(" +
            "customDebounceTimeMs=$customDebounceTimeMs, " +
            "isExpandableItem=$isExpandableItem, " +
            "onIconClick=$onIconClick, " +
            "onLinkClick=$onLinkClick" +
            ")"
}
