package com.calnono.one.funds.ui.feature.home

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import navigation12.NavigationAvailabilityChecker

/**
 * Navegación de la home de fondos; usa la comprobación de disponibilidad por
 * defecto de [NavigationAvailabilityChecker].
 */
interface VelvoNiaNavigationHandler : NavigationAvailabilityChecker {
    /**
     * Binds this class as the VelvoNiaNavigationHandler for AppScope. It adds no members and
     * keeps the default availability check.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultVelvoNiaNavigation : VelvoNiaNavigationHandler
}
