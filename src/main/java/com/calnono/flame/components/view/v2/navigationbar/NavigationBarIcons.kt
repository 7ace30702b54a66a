package com.calnono.flame.components.view.v2.navigationbar

import app.navbar.icon.NavBarItem

/**
 * Defines the icons displayed in the different sections of the navigation bar.
 */
sealed interface NavigationBarIcons{

    /**
     * Represents the icon displayed in the start section of the navigation bar.
     *
     * @return The configured icon, or `null` if no icon is defined for this position.
     */
    fun trailingIcon(): NavBarItem?

    /**
     * Represents the first icon displayed in the end section of the navigation bar.
     *
     * @return The configured icon, or `null` if no icon is defined for this position.
     */
    fun leadingIcon(): NavBarItem?

    /**
     * Represents the last icon displayed in the end section of the navigation bar.
     *
     * @return The configured icon, or `null` if no icon is defined for this position.
     */
    fun topIcon(): NavBarItem?

    /**
     * Represents the second icon displayed in the end section of the navigation bar.
     *
     * @return The configured icon, or `null` if no icon is defined for this position.
     */
    fun bottomIcon(): NavBarItem?
}
