/*
 * Decides how available a navigation is and wraps it, with its data, in a NavigationOption.
 * Feature interpreters are asked first, and the first non-null option is returned as it is. Only
 * when none answers is availability worked out here, from stores, an availability provider or
 * boolean settings.
 */
package app.navigation2

import app.availability3.OperativeAvailability
import app.config.SettingsStore
import app.navigation23.NavigationOptionResolver as FeatureNavigationInterpreter
import app.navigation23.NavigationInterpreter
import availability.AvailabilityProvider
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import search.ContextualisedSearchStore

/**
 * The feature set's element type is imported under the alias FeatureNavigationInterpreter because
 * it shares this class's simple name.
 */
@AppScope
@ContributesBinding(AppScope::class)
class NavigationOptionResolver(
    private val globalSearchRepository: ContextualisedSearchStore,
    private val analysisRepository: OperativeAvailability,
    private val financeZoneRepository: AvailabilityProvider,
    private val staticAppConfig: SettingsStore,
    private val featureNavigationInterpreters: Set<@JvmSuppressWildcards FeatureNavigationInterpreter>
) : NavigationInterpreter {
    override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        // The set's iteration order decides which interpreter wins when several return an option.
        return featureNavigationInterpreters.firstNotNullOfOrNull {
            it.resolveOption(navigation, navigationData)
        } ?: run {
            val availability = when (navigation) {
                CoreNavigation.GLOBAL_SEARCH -> globalSearchRepository.getAvailabilityType()
                CoreNavigation.SHORTCUT_ANALYSIS -> analysisRepository.availability
                CoreNavigation.SHORTCUT_GRAPHIC_ANALYSIS ->
                    staticAppConfig.getBoolean("enabledTorlaDexZone").toAvailability(AvailabilityType.NOT_ENABLED)
                CoreNavigation.FINANCE_ZONE_CARD_LIST -> financeZoneRepository.getAvailability()
                CoreNavigation.SHORTCUT_FINANCE_ZONE -> staticAppConfig.getBoolean("enableFinancingZone").toAvailability(AvailabilityType.NOT_ENABLED)
                CoreNavigation.SHORTCUT_FINANCIAL_DIARY -> staticAppConfig.getBoolean("enableTimeLine").toAvailability(AvailabilityType.NOT_ENABLED)
                else -> AvailabilityType.AVAILABLE
            }

            // Navigations with no case above default to AVAILABLE. This path always builds an
            // option, so interpret as written never returns null despite its nullable return type.
            NavigationOption(navigation, navigationData, availability)
        }
    }
}
