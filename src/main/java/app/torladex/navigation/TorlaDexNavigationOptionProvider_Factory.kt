/*
 * Builds TorlaDexNavigationOptionProvider instances for Dagger from two providers. Each get call
 * pulls a fresh value from both providers and constructs a new option provider through
 * newInstance, so nothing is cached here; create only stores the providers.
 */
package app.torladex.navigation

import app.config.SettingsStore
import app.di.bindings.OffersRepository
import dagger.internal.Factory
import javax.inject.Provider

@Suppress(
    names = [
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
    ]
)
public class TorlaDexNavigationOptionProvider_Factory(
    private val torlaDexRepository: Provider<OffersRepository>,
    private val staticAppConfig: Provider<SettingsStore>
) : Factory<TorlaDexNavigationOptionProvider> {
    /**
     * The arguments are passed in constructor order, repository first and then settings, matching
     * newInstance's parameters.
     */
    override fun `get`(): TorlaDexNavigationOptionProvider =
            newInstance(torlaDexRepository.get(), staticAppConfig.get())

    public companion object {
        @JvmStatic
        public fun create(
            torlaDexRepository: Provider<OffersRepository>,
            staticAppConfig: Provider<SettingsStore>
        ): TorlaDexNavigationOptionProvider_Factory =
                TorlaDexNavigationOptionProvider_Factory(torlaDexRepository, staticAppConfig)

        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository, staticAppConfig: SettingsStore):
                TorlaDexNavigationOptionProvider = TorlaDexNavigationOptionProvider(torlaDexRepository,
                staticAppConfig)
    }
}
