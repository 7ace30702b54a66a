/*
 * Declares navigation requests. Every optional argument defaults to null, and because Kotlin
 * overrides inherit these defaults, implementations receive null whenever a caller omits them.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.type.session.DorsaVikType

interface NavigationCommands {
    fun goTo(navigation: InternalNavigation, navigationData: NavigationData? = null)
    /**
     * Chosen over the first overload when the argument's static type is Navigation rather than
     * InternalNavigation.
     */
    fun goTo(navigation: Navigation, navigationData: NavigationData? = null)
    fun closeModule(navigation: InternalNavigation? = null, navigationData: NavigationData? = null)
    fun reload(
        reloadType: DorsaVikType,
        navigation: InternalNavigation? = null,
        navigationData: NavigationData? = null
    )
}
