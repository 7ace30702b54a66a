package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.session.DorsaVikType

/**
 * App-wide navigation requests from any layer (view models, handlers, decorators). The requests
 * become GlobalNavigatorEvent values that the visible container collects (NavigationEventSource).
 * It is the first commit's NavigationCommands (same four members) under the name most callers use;
 * the defaults (null) come from there.
 */
interface GlobalNavigator : NavigationCommands {

    override fun goTo(navigation: InternalNavigation, navigationData: NavigationData?)

    /**
     * An external navigation is resolved to the internal navigation of the same name.
     */
    override fun goTo(navigation: Navigation, navigationData: NavigationData?)

    /**
     * Closes the current module, then goes to [navigation] when one is given.
     */
    override fun closeModule(navigation: InternalNavigation?, navigationData: NavigationData?)

    /**
     * Reloads the session data as [dorsaVikType] says, then goes to [navigation] when one is given.
     */
    override fun reload(
        dorsaVikType: DorsaVikType,
        navigation: InternalNavigation?,
        navigationData: NavigationData?
    )
}
