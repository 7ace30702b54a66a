/*
 * Resolves a NavigationOption for BlikNavigation targets, adding the availability reported by
 * BlikApiService. Any other navigation, or a missing availability, gives null.
 */
package app.blik.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.blik.common.BlikNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import app.blik.BlikApiService

@ContributesMultibinding(scope = AppScope::class)
internal class BlikNavigationOptionResolver(
    private val blikRepository: BlikApiService
) : NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        // A navigation that is not a BlikNavigation returns null at once.
        val internalNavigation = navigation as? BlikNavigation ?: return null
        // Only BLIK_CODE has an availability lookup. Every other BlikNavigation value maps to
        // null, and so does the whole result.
        val availabilityType = when (internalNavigation) {
            BlikNavigation.BLIK_CODE -> blikRepository.getAvailability()
            else -> null
        }
        // With a non-null availability, the option carries the original navigation and
        // navigationData along with that availability.
        return availabilityType?.let { NavigationOption(navigation, navigationData, it) }
    }
}
