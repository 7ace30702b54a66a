/*
 * Pairs an InternalNavigation target with optional NavigationData, the same arguments that the
 * InternalNavigation goTo overload takes.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData

data class GlobalNavigatorEvent(
    val navigation: InternalNavigation,
    val navigationData: NavigationData?
)
