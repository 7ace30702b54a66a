/*
 * Decides which LordaTix destinations get a navigation option, as one of the app-scope option
 * resolvers. Only contextual help home yields an option; it is marked AVAILABLE and carries the
 * given data, which may be null. Every other navigation gives null, including the bottom sheet
 * constant and any non-LordaTix one.
 */
package app.lordatix.navigation

import app.navigation23.NavigationOptionResolver
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Provides NavigationOption for contextual help navigation actions.
 * This class is responsible for defining the navigation options
 * for different contextual help navigation destinations.
 */
@ContributesMultibinding(AppScope::class)
class LordaTixNavigationOptionProvider : NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        if (navigation is LordaTixNavigation) {
            // Constants other than home fall through to Unit and end at the null return below.
            when (navigation) {
                LordaTixNavigation.CONTEXTUAL_HELP_HOME -> {
                    // The navigation data is passed along unchecked, so its type is not enforced
                    // here.
                    return NavigationOption(navigation, navigationData, AvailabilityType.AVAILABLE)
                }

                else -> Unit
            }
        }

        return null
    }
}
