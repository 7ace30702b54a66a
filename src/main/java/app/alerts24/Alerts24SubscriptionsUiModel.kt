/*
 * Screen state for the Alerts24 subscriptions, split into a general list and a card list. The
 * defaults describe the first render: skeleton and content both shown, no subscriptions yet, and
 * nothing marked as changed.
 */
package app.alerts24

import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.Alerts24SubscriptionsType

data class Alerts24SubscriptionsUiModel(
	val showSkeleton: Boolean = true,
	val showContent: Boolean = true,
	val subscriptionsType: Alerts24SubscriptionsType = Alerts24SubscriptionsType.ONLINE_BANKING_AND_APP,
	val subscriptions: List<Alerts24SubscriptionUiModel> = emptyList(),
	val cardSubscriptions: List<Alerts24SubscriptionUiModel> = emptyList(),
	val hasOtherChannel: Boolean = false,
	val isChanged: Boolean = false
)
