/*
 * Navigation events for Blik contactless: activation, settings, or a rooted-device error, each a
 * singleton data object.
 */
package app.blik.navigation2

sealed interface BlikContactlessNavigation {
    data object NavigateToActivateBlikContactless : BlikContactlessNavigation
    data object NavigateToBlikContactlessSettings : BlikContactlessNavigation
    data object RootedDeviceError : BlikContactlessNavigation
}
