/*
 * Handles navigation data for the subscription details destination only. When the data is
 * IdentifiableData, it calls cancelSubscription on the gateway with that item's id and then
 * returns the same data unchanged. Every other case returns null.
 */
package app.galmelia

import app.drarenex.DrareNexGateway
import injection.config.AppScope
import app.navigation23.NavigationDataResolver
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(AppScope::class)
class SubscriptionDetailsNavigationInterceptor(
    private val repository: DrareNexGateway,
) : NavigationDataResolver {

    override fun resolveData(navigation: InternalNavigation, navigationData: NavigationData?): NavigationData? {
        // An equality check against a single enum entry, so all other destinations return null
        // without touching the repository.
        return if (navigation == GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS_MY_BUSINESS_SUBSCRIPTION_DETAILS) {
            (navigationData as? IdentifiableData)?.also {
                // This runs as a side effect of resolving the data. Data that is null or not
                // IdentifiableData skips it and yields null.
                repository.cancelSubscription(it.identifiable.id)
            }
        } else null
    }
}
