package com.calnono.flame.components.view.v2.navigationbar

import app.navbar.icon.NavBarItem

/**
 * Builder class for creating instances of `NavigationBarIcons`. This class provides a
 * builder-style API to define the icons shown in the navigation bar.
 *
 * Icons start from the given `NavigationBarIcons`, or from the defaults when none is given.
 */
class NavigationBarIconsBuilder(navigationBarIcons: NavigationBarIcons? = null) {
    /**
     * With no source, every slot takes the defaults. With a source, every slot is copied as is,
     * including nulls, which are not replaced by defaults.
     */
    private var topIcon: NavBarItem? = if (navigationBarIcons != null) navigationBarIcons.topIcon() else DefaultNavigationBarIconTypes.topIcon()
    private var bottomIcon: NavBarItem? = if (navigationBarIcons != null) navigationBarIcons.bottomIcon() else DefaultNavigationBarIconTypes.bottomIcon()
    private var trailingIcon: NavBarItem? = if (navigationBarIcons != null) navigationBarIcons.trailingIcon() else DefaultNavigationBarIconTypes.trailingIcon()
    private var leadingIcon: NavBarItem? = if (navigationBarIcons != null) navigationBarIcons.leadingIcon() else DefaultNavigationBarIconTypes.leadingIcon()

    /**
     * Builds and returns an instance of `NavigationBarIcons` using the specified
     * icon configurations.
     *
     * @return A fully configured instance of `NavigationBarIcons`.
     */
    fun build(): NavigationBarIcons {
        // Each build call uses the current slot values, so setters called afterwards only affect
        // later builds.
        return InternalNavigationBarIconTypes(
            firstEndIconType = topIcon,
            secondEndIconType = bottomIcon,
            startIconType = trailingIcon,
            thirdEndIconType = leadingIcon
        )
    }

    /**
     * Sets the custom top icon for the navigation bar.
     *
     * @param item the new top icon that will be rendered in the navigation bar
     */
    @Suppress("Unused")
    fun setTopIcon(item: NavBarItem?) {
        // The top, bottom and leading setters accept null, which empties the slot.
        this.topIcon = item
    }

    /**
     * Sets the custom bottom icon for the navigation bar.
     *
     * @param item the new bottom icon that will be rendered in the navigation bar
     */
    fun setBottomIcon(item: NavBarItem?) {
        this.bottomIcon = item
    }

    /**
     * Sets the custom trailing icon for the NavigationBar.
     *
     * @param item the new trailing icon that will be rendered in the navigation bar start section
     */
    fun setTrailingIcon(item: NavBarItem) {
        this.trailingIcon = item
    }

    /**
     * Sets the custom leading icon for the navigation bar.
     *
     * @param item the new leading icon that will be rendered in the navigation bar end section
     */
    fun setLeadingIcon(item: NavBarItem?) {
        this.leadingIcon = item
    }
}
