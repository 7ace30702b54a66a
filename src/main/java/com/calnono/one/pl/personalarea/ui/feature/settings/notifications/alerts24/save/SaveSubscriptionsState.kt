/*
 * The three states the save screen can be in, published through the view model's state flow.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save

sealed interface SaveSubscriptionsState {
    data object InProgress : SaveSubscriptionsState
    data object Success : SaveSubscriptionsState
    data object Failure : SaveSubscriptionsState
}
