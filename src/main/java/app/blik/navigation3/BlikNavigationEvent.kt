/*
 * Navigation events with no payload; each is a data object, so instances compare equal.
 */
package app.blik.navigation3

sealed interface BlikNavigationEvent {
    data object NavigateToActivateBlikContactless : BlikNavigationEvent
    data object RootedDeviceError: BlikNavigationEvent
    data object NavigateToBlikContactlessSettings: BlikNavigationEvent
}
