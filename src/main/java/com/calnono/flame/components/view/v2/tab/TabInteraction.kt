/*
 * Pairs a tab's click callback with its debounce time in milliseconds and compares the pair by
 * value.
 */
package com.calnono.flame.components.view.v2.tab

import java.util.Objects

internal class TabInteraction(
    override val customDebounceTimeMs: Long,
    override val onClick: () -> Unit,
) : CardUpdate {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TabInteraction
        if (customDebounceTimeMs != other.customDebounceTimeMs) return false
        // The callback takes part in equality through its own equals, so a newly created lambda
        // can make two otherwise matching interactions differ.
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(customDebounceTimeMs, onClick)

    override fun toString(): String =
        "TabInteraction(customDebounceTimeMs=$customDebounceTimeMs, onClick=$onClick)"
}
