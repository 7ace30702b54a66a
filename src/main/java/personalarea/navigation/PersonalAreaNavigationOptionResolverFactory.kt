/*
 * Dagger factory for PersonalAreaNavigationOptionResolver that holds one Provider for each of its
 * three dependencies. Each call to get asks every provider for a value and builds a new resolver
 * through newInstance, so this factory caches nothing. create wraps the providers into a factory,
 * and newInstance builds a resolver from dependencies that are already available.
 */
package personalarea.navigation

import availability.api.AvailabilityController
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider

class PersonalAreaNavigationOptionResolverFactory(
    private val personalAreaNavigationRepository: Provider<PersonalAreaNavigationRepository>,
    private val appRatingRepository: Provider<AvailabilityController>,
    private val staticAppConfig: Provider<SettingsStore>
) : Factory<PersonalAreaNavigationOptionResolver> {

    /**
     * Providers are read in constructor order; whether each value is new or shared depends on that
     * Provider's binding.
     */
    override fun get(): PersonalAreaNavigationOptionResolver {
        return newInstance(
            personalAreaNavigationRepository.get(),
            appRatingRepository.get(),
            staticAppConfig.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            personalAreaNavigationRepository: Provider<PersonalAreaNavigationRepository>,
            appRatingRepository: Provider<AvailabilityController>,
            staticAppConfig: Provider<SettingsStore>
        ): PersonalAreaNavigationOptionResolverFactory {
            return PersonalAreaNavigationOptionResolverFactory(
                personalAreaNavigationRepository, appRatingRepository, staticAppConfig
            )
        }

        @JvmStatic
        fun newInstance(
            personalAreaNavigationRepository: PersonalAreaNavigationRepository,
            appRatingRepository: AvailabilityController,
            staticAppConfig: SettingsStore
        ): PersonalAreaNavigationOptionResolver {
            return PersonalAreaNavigationOptionResolver(
                personalAreaNavigationRepository, appRatingRepository, staticAppConfig
            )
        }
    }
}
