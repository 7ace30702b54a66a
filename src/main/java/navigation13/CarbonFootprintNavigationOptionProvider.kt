/*
 * Turns a CarbonFootprintNavigation request into a NavigationOption that carries the navigation
 * data and the current product availability. Any other navigation yields null, so other resolvers
 * in the multibinding can handle it. Availability is read from the repository on every call, not
 * captured when the resolver is built.
 */
package navigation13

import app.cards3.ProductAvailabilityState
import app.navigation23.NavigationOptionResolver
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class)
class CarbonFootprintNavigationOptionProvider(private val repository: ProductAvailabilityState) : NavigationOptionResolver {

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? = when (navigation) {

        is CarbonFootprintNavigation -> when (navigation) {
            // The inner when is an expression over an enum, so it must be exhaustive; adding a
            // constant to CarbonFootprintNavigation will not compile until it gets a branch here.
            CarbonFootprintNavigation.CARBON_FOOTPRINT -> NavigationOption(navigation, navigationData, repository.availability)
        }

        else -> null
    }
}
