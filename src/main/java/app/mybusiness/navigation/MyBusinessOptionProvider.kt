/*
 * Maps MyBusinessNavigation destinations to a NavigationOption carrying the availability type from
 * AvailabilityProvider. It is contributed to the AppScope NavigationOptionResolver multibinding.
 */
package app.mybusiness.navigation

import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import loan.operative.feature.AvailabilityProvider

@ContributesMultibinding(AppScope::class)
class MyBusinessOptionProvider(private val myBusinessRepository: AvailabilityProvider) : NavigationOptionResolver {
    /**
     * Returns null for any navigation that is not a MyBusinessNavigation, and for any value other
     * than MY_BUSINESS. A null availabilityType also gives null. Otherwise the option wraps the
     * given navigation, the given data and the type.
     */
    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
        (navigation as? MyBusinessNavigation)?.let { myBusinessNavigation ->
            when (myBusinessNavigation) {
                MyBusinessNavigation.MY_BUSINESS -> myBusinessRepository.availabilityType
                else -> null
            }?.let { type ->
                NavigationOption(navigation, navigationData, type)
            }
        }
}
