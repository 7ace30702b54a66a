/*
 * Decides whether TellaNex menu navigations are available. For a TellaNexNavigation it wraps the
 * navigation, the given data and an availability type into a NavigationOption. For any other kind
 * of navigation it returns null.
 */
package menu.navigation

import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.menu.common.navigation.TellaNexNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(AppScope::class)
class TellaNexNavigationOptionResolver(
    private val staticAppConfig: SettingsStore,
    private val staticFeatureFlags: FeatureFlagReader
) : NavigationOptionResolver {

    /**
     * Any navigation that is not a TellaNexNavigation gives null rather than an option.
     */
    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        return if (navigation is TellaNexNavigation) {
            val navigationOptionType = when (navigation) {
                // PRIVATE_MENU is AVAILABLE only while the feature flag under this key is enabled,
                // and NOT_ENABLED otherwise.
                TellaNexNavigation.PRIVATE_MENU -> if (staticFeatureFlags.isEnabled("Kids:\ntrue - user is under 18\nfalse - user is 18+")) AvailabilityType.AVAILABLE else AvailabilityType.NOT_ENABLED
                else -> {
                    // Every other TellaNexNavigation entry is always NOT_ENABLED, whatever the
                    // flags say.
                    AvailabilityType.NOT_ENABLED
                }
            }

            // navigationData is passed through unchanged.
            NavigationOption(navigation, navigationData, navigationOptionType)
        } else null
    }
}
