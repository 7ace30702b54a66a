/*
 * Exposes GlobalNavigatorEvent values as a SharedFlow for collectors to observe.
 */
package com.calnono.one.presentation.navigation

interface NavigationEventSource {
    val navigationEvents: kotlinx.coroutines.flow.SharedFlow<GlobalNavigatorEvent>
}
