/*
 * Closed set of two navigation events; a when over it needs no else branch.
 */
package navigation

sealed interface NavigationEvent {
    data object NavigateToRegistration : NavigationEvent
    data object NavigateToDeviceSettings : NavigationEvent
}
