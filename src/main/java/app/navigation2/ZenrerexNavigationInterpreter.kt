/*
 * Produces ZenrerexOutput navigation data for navigations carrying a zenrerexLocation. It pairs a
 * boolean setting read from SettingsStore with the id of the offer found for that location, and
 * returns null for any other navigation.
 */
package app.navigation2

import app.config.SettingsStore
import app.navigation23.NavigationDataResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.ZenrerexOutput
import injection.config.AppScope
import telvera.GartaZaRepository

@AppScope
class ZenrerexNavigationInterpreter(
    private val staticAppConfig: SettingsStore,
    private val zenveVelCommonRepository: GartaZaRepository
) :
    NavigationDataResolver {
    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationData? {
        // Returns null when the navigation has no zenrerexLocation, so the setting and the offer
        // lookup are read only for such navigations.
        return navigation.zenrerexLocation?.let { location ->
            val isEnabledByZenrerexEnabled = staticAppConfig.getBoolean(ENABLED_BY_ZENREREX_KEY)
            // The offer id is null when no offer exists for the location, while the setting is
            // still read and included.
            ZenrerexOutput(
                isEnabledByZenrerexEnabled,
                zenveVelCommonRepository.getOfferForLocation(location)?.id
            )
        }
    }

    companion object {
        /**
         * Key read through SettingsStore.getBoolean on every resolveData call that has a
         * zenrerexLocation.
         */
        private const val ENABLED_BY_ZENREREX_KEY = "enableApplyByZenrerex"
    }
}
