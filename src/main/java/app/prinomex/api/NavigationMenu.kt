package app.prinomex.api

import com.calnono.one.domain.common.navigation.InternalNavigation

/**
 * Contract to provide a navigation menu section, which consists of a
 * title and a list of navigation options.
 */
interface NavigationMenu {
    /**
     * Section menu title.
     */
    val title: String

    /**
     * List of navigation options.
     */
    val navigations: List<InternalNavigation>
}
