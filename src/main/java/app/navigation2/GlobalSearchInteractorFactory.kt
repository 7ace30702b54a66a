/*
 * Builds the navigation2 NavigationOptionResolver, imported here under the alias
 * GlobalSearchInteractor, from five Dagger providers, one of them a set of navigation23
 * NavigationOptionResolver instances. The providers are only stored at construction. Each get call
 * resolves them and passes the values to create, so every call builds a new instance.
 * createFactory only wraps providers, while create builds from already resolved values.
 */
package app.navigation2

import app.availability3.OperativeAvailability
import app.config.SettingsStore
import app.navigation23.NavigationOptionResolver
import app.navigation2.NavigationOptionResolver as GlobalSearchInteractor
import availability.AvailabilityProvider
import javax.inject.Provider
import dagger.internal.Factory
import search.ContextualisedSearchStore

class GlobalSearchInteractorFactory(
    private val globalSearchRepository: Provider<ContextualisedSearchStore>,
    private val analysisRepository: Provider<OperativeAvailability>,
    private val financeZoneRepository: Provider<AvailabilityProvider>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val featureNavigationInterpreter: Provider<Set<NavigationOptionResolver>>
) : Factory<GlobalSearchInteractor> {

    /**
     * Providers are resolved in constructor order on every call, so scoping of the dependencies is
     * left to the providers themselves.
     */
    override fun get(): GlobalSearchInteractor = create(
        globalSearchRepository.get(),
        analysisRepository.get(),
        financeZoneRepository.get(),
        staticAppConfig.get(),
        featureNavigationInterpreter.get()
    )

    companion object {
        @JvmStatic
        fun createFactory(
            globalSearchRepository: Provider<ContextualisedSearchStore>,
            analysisRepository: Provider<OperativeAvailability>,
            financeZoneRepository: Provider<AvailabilityProvider>,
            staticAppConfig: Provider<SettingsStore>,
            featureNavigationInterpreter: Provider<Set<NavigationOptionResolver>>
        ): GlobalSearchInteractorFactory =
            GlobalSearchInteractorFactory(
                globalSearchRepository,
                analysisRepository,
                financeZoneRepository,
                staticAppConfig,
                featureNavigationInterpreter
            )

        // The return type is inferred from the aliased constructor, so it is the navigation2
        // resolver and not the navigation23 interface used for the set elements.
        @JvmStatic
        fun create(
            globalSearchRepository: ContextualisedSearchStore,
            analysisRepository: OperativeAvailability,
            financeZoneRepository: AvailabilityProvider,
            staticAppConfig: SettingsStore,
            featureNavigationInterpreter: Set<NavigationOptionResolver>
        ) =
            GlobalSearchInteractor(
                globalSearchRepository,
                analysisRepository,
                financeZoneRepository,
                staticAppConfig,
                featureNavigationInterpreter
            )
    }
}
