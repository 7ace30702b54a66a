/*
 * Fallback icon set in which every slot is null. The accessors cross names: trailingIcon gives
 * startIconType, leadingIcon gives thirdEndIconType, topIcon gives firstEndIconType and bottomIcon
 * gives secondEndIconType.
 */
package com.calnono.flame.components.view.v2.navigationbar

import app.navbar.icon.NavBarItem

internal object DefaultNavigationBarIconTypes : NavigationBarIcons {
    private val firstEndIconType: NavBarItem? = null
    private val secondEndIconType: NavBarItem? = null
    private val startIconType: NavBarItem? = null
    private val thirdEndIconType: NavBarItem? = null

    override fun trailingIcon(): NavBarItem? = startIconType
    override fun leadingIcon(): NavBarItem? = thirdEndIconType
    override fun topIcon(): NavBarItem? = firstEndIconType
    override fun bottomIcon(): NavBarItem? = secondEndIconType
}
