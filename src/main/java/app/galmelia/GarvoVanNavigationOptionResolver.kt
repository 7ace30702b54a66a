/*
 * Decides whether each GarvoVanNavigation destination can be offered and wraps the answer in a
 * NavigationOption. Any navigation that is not a GarvoVanNavigation, or an entry not listed here,
 * gives null. The entry point depends on a boolean config flag, and the subscription actions ask
 * the gateway for their availability.
 */
package app.galmelia

import app.drarenex.DrareNexGateway
import app.config.SettingsStore
import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Contributed to the AppScope set of NavigationOptionResolver implementations.
 */
@ContributesMultibinding(AppScope::class)
class GarvoVanNavigationOptionResolver(
    private val garvoVanRepository: DrareNexGateway,
    private val staticAppConfig: SettingsStore,
) : NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?) =
        if (navigation !is GarvoVanNavigation) null else
            when (navigation) {
                // If the "enabledDrareNexZone" flag is false, the result is NOT_ENABLED rather
                // than null, so the option is still returned.
                GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS -> if (staticAppConfig.getBoolean("enabledDrareNexZone")) {
                    AvailabilityType.AVAILABLE
                } else AvailabilityType.NOT_ENABLED

                // Pause asks for bills availability, resume asks for subscriptions availability,
                // and cancel asks for payments availability.
                GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_PAUSE_SUBSCRIPTION -> garvoVanRepository.getBillsAvailability()
                GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_RESUME_SUBSCRIPTION -> garvoVanRepository.getSubscriptionsAvailability()
                GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_CANCEL_SUBSCRIPTION -> garvoVanRepository.getPaymentsAvailability()

                else -> null
            }?.let {
                // Reached only for a non-null availability. The incoming navigation and
                // navigationData are passed through unchanged.
                NavigationOption(
                    navigation = navigation,
                    navigationData = navigationData,
                    availabilityType = it,
                )
            }
}
