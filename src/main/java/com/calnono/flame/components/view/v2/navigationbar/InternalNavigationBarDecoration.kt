/*
 * Immutable decoration built by NavigationBarDecorationBuilder. The private isInfoVisible and
 * isLabelVisible flags are exposed through isEnabled and isVisible. Equals, hashCode and toString
 * read those two getters alongside elevation, style and type.
 */
package com.calnono.flame.components.view.v2.navigationbar

import java.util.Objects

internal class InternalNavigationBarDecoration(
    override val elevation: NavigationBarDecoration.NavigationBarElevation,
    private val isInfoVisible: Boolean,
    private val isLabelVisible: Boolean,
    override val style: NavigationBarDecoration.DecorationColors,
    override val type: NavigationBarDecoration.DecorationType
) : NavigationBarDecoration {
    /**
     * isEnabled reports isInfoVisible and isVisible reports isLabelVisible. The builder reads them
     * back the same way, so copying a decoration through NavigationBarDecorationBuilder keeps each
     * flag in its place.
     */
    override val isEnabled: Boolean get() = isInfoVisible
    override val isVisible: Boolean get() = isLabelVisible

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InternalNavigationBarDecoration

        if (elevation != other.elevation) return false
        if (isEnabled != other.isEnabled) return false
        if (isVisible != other.isVisible) return false
        if (style != other.style) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode() = Objects.hash(
        elevation,
        isEnabled,
        isVisible,
        style,
        type
    )

    override fun toString() = "NavigationBarDecoration(" +
            "elevation=$elevation, " +
            "isInfoVisible=$isEnabled, " +
            "isLabelVisible=$isVisible, " +
            "style=$style, " +
            "type=$type" +
            ")"
}
