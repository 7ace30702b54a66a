/*
 * Immutable snapshot of the subscriptions screen. The defaults describe the first frame before
 * loading: skeleton shown, online banking type, no currency and no items. hasOtherChannel and
 * isChanged both start false.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import alerts24.model.Alerts24SubscriptionModel
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.Alerts24SubscriptionsType

data class Alerts24SubscriptionsState(
    val showSkeleton: Boolean = true,
    val subscriptionsType: Alerts24SubscriptionsType = Alerts24SubscriptionsType.ONLINE_BANKING_AND_APP,
    val currencyCode: String? = null,
    val subscriptions: List<Alerts24SubscriptionModel> = emptyList(),
    val hasOtherChannel: Boolean = false,
    val isChanged: Boolean = false,
)
