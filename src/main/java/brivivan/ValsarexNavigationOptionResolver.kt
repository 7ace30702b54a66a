/*
 * Contributed to the Singleton-scoped set of NavigationOptionResolver. It turns a
 * ValsarexNavigation into a NavigationOption whose availability rule is read from
 * OperativeAvailabilityProvider at the moment of resolving.
 */
package brivivan

import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton
import valsarex.repository.OperativeAvailabilityProvider

@ContributesMultibinding(Singleton::class)
class ValsarexNavigationOptionResolver(
    private val valsarexRepository: OperativeAvailabilityProvider
) : NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, data: NavigationData?): NavigationOption? {
        // Navigations that are not ValsarexNavigation yield null, so this resolver offers no
        // option for them.
        return (navigation as? ValsarexNavigation)?.let {
            val rule = when (it) {
                // Only TRANSPORT asks the repository for an availability type; every other entry
                // gets null.
                ValsarexNavigation.TRANSPORT -> valsarexRepository.getAvailabilityType()
                else -> null
            }
            // A null rule yields no option, so unhandled entries resolve to null just like
            // non-Valsarex navigations.
            rule?.let { NavigationOption(navigation, data, rule) }
        }
    }
}
