/*
 * One-off events the view model sends apart from its state. Only a generic error exists.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

sealed interface Alerts24SubscriptionsEffect {
    data object ShowGenericError : Alerts24SubscriptionsEffect
}
