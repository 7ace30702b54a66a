package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.session.DorsaVikType

/**
 * App-wide navigation requests from any layer (view models, handlers, decorators). The requests
 * become GlobalNavigatorEvent values that the visible container collects (NavigationEventSource).
 */
interface GlobalNavigator {

    fun goTo(navigation: InternalNavigation, navigationData: NavigationData? = null)

    /**
     * An external navigation is resolved to the internal navigation of the same name.
     */
    fun goTo(navigation: Navigation, navigationData: NavigationData? = null)

    /**
     * Closes the current module, then goes to [navigation] when one is given.
     */
    fun closeModule(navigation: InternalNavigation? = null, navigationData: NavigationData? = null)

    /**
     * Reloads the session data as [dorsaVikType] says, then goes to [navigation] when one is given.
     */
    fun reload(
        dorsaVikType: DorsaVikType,
        navigation: InternalNavigation? = null,
        navigationData: NavigationData? = null
    )
}
