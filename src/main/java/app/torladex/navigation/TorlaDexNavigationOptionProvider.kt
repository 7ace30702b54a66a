/*
 * Builds a NavigationOption for every TorlaDexNavigation entry, carrying the given data unchanged
 * and an availability computed on each call; any other navigation yields null. Date comparison
 * asks the offers repository, while the remaining entries read one boolean setting.
 */
package app.torladex.navigation

import app.config.SettingsStore
import app.di.bindings.OffersRepository
import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation.FINANCIAL_HEALTH
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation.FINANCIAL_HEALTH_ADVICE
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation.FINANCIAL_HEALTH_DATE_COMPARISON
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation.FINANCIAL_HEALTH_OFFER_ADVICE
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation.FINANCIAL_HEALTH_OFFER_ANALYSIS
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation.FINANCIAL_HEALTH_RECATEGORIZE_TRANSACTION
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesMultibinding(scope = Singleton::class)
class TorlaDexNavigationOptionProvider @Inject constructor(
    private val torlaDexRepository: OffersRepository,
    private val staticAppConfig: SettingsStore
) : NavigationOptionResolver {

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? {
        // Non-TorlaDex navigations fall to else and get null. For TorlaDex entries the inner when
        // is an exhaustive expression over the enum, so adding an entry without a branch there
        // stops compilation.
        return when (navigation) {
            is TorlaDexNavigation -> NavigationOption(
                navigation,
                navigationData,
                availabilityType = when (navigation) {
                    // The repository is queried on every resolution, so the availability follows
                    // its current answer rather than a cached one.
                    FINANCIAL_HEALTH_DATE_COMPARISON -> torlaDexRepository.dateComparisonAvailability()

                    // The setting is read on every call, so a change takes effect at the next
                    // resolution; its boolean becomes an availability through toAvailability with
                    // NOT_AVAILABLE_HIDDEN passed in.
                    FINANCIAL_HEALTH,
                    FINANCIAL_HEALTH_ADVICE,
                    FINANCIAL_HEALTH_RECATEGORIZE_TRANSACTION,
                    FINANCIAL_HEALTH_OFFER_ADVICE,
                    FINANCIAL_HEALTH_OFFER_ANALYSIS -> {
                        // All five entries are gated by the one "enabledTorlaDexZone"
                        // setting, so that setting switches them together.
                        staticAppConfig.getBoolean(
                            "enabledTorlaDexZone"
                        ).toAvailability(
                            AvailabilityType.NOT_AVAILABLE_HIDDEN
                        )
                    }
                }
            )

            else -> null
        }
    }
}
