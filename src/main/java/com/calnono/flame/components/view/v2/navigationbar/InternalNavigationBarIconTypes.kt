/*
 * Immutable icon set whose four private NavBarItem slots are reachable only through the
 * position-named accessors. Equals, hashCode and toString all go through those accessors rather
 * than reading the fields directly.
 */
package com.calnono.flame.components.view.v2.navigationbar

import app.navbar.icon.NavBarItem
import java.util.Objects

internal class InternalNavigationBarIconTypes(
    private val firstEndIconType: NavBarItem?,
    private val secondEndIconType: NavBarItem?,
    private val startIconType: NavBarItem?,
    private val thirdEndIconType: NavBarItem?
) : NavigationBarIcons {
    /**
     * The mapping crosses names: trailing is the start icon, leading is the third end icon, top is
     * the first end icon and bottom is the second end icon. This is the same mapping
     * DefaultNavigationBarIconTypes uses.
     */
    override fun trailingIcon(): NavBarItem? = startIconType
    override fun leadingIcon(): NavBarItem? = thirdEndIconType
    override fun topIcon(): NavBarItem? = firstEndIconType
    override fun bottomIcon(): NavBarItem? = secondEndIconType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as InternalNavigationBarIconTypes

        if (topIcon() != other.topIcon()) return false
        if (bottomIcon() != other.bottomIcon()) return false
        if (trailingIcon() != other.trailingIcon()) return false
        if (leadingIcon() != other.leadingIcon()) return false
        return true
    }

    /**
     * Hashes the same four accessor results that equals compares.
     */
    override fun hashCode() = Objects.hash(
        topIcon(),
        bottomIcon(),
        trailingIcon(),
        leadingIcon()
    )

    override fun toString() = "InternalNavigationBarData(" +
            "firstEndIconType=${topIcon()}, " +
            "secondEndIconType=${bottomIcon()}, " +
            "startIconType=${trailingIcon()}, " +
            "thirdEndIconType=${leadingIcon()}" +
            ")"
}
