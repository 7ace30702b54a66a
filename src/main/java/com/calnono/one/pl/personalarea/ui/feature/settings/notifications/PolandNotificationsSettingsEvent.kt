/*
 * Lists the one-off events the notifications settings screen can emit: two navigation targets and
 * five kinds of error. The two navigation targets are grouped under NavigationEvent so they can be
 * matched together. As a sealed hierarchy, a when over it must cover every case.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications

internal sealed interface PolandNotificationsSettingsEvent {
    sealed interface NavigationEvent : PolandNotificationsSettingsEvent {
        data object ProductContext : NavigationEvent

        data object Consents : NavigationEvent
    }

    data object ShowGetProductsError : PolandNotificationsSettingsEvent

    data object ShowGetConsentsError : PolandNotificationsSettingsEvent

    data object ShowUpdateConsentError : PolandNotificationsSettingsEvent

    data object ShowAccountNotConfiguredError : PolandNotificationsSettingsEvent

    data object ShowGenericError : PolandNotificationsSettingsEvent
}
