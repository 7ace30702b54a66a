/*
 * Creates GarvoVanNavigationOptionResolver instances from Provider-wrapped dependencies. create
 * stores the providers. Each get() call resolves both providers and passes them to newInstance,
 * which builds a new resolver every time.
 */
package app.galmelia

import annotations.MethodMarker
import app.drarenex.DrareNexGateway
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory

class GarvoVanNavigationOptionResolverFactory(
    private val garvoVanRepository: Provider<DrareNexGateway>,
    private val staticAppConfig: Provider<SettingsStore>,
) : Factory<GarvoVanNavigationOptionResolver> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            garvoVanRepository: Provider<DrareNexGateway>,
            staticAppConfig: Provider<SettingsStore>,
        ): GarvoVanNavigationOptionResolverFactory =
            GarvoVanNavigationOptionResolverFactory(garvoVanRepository, staticAppConfig)

        /**
         * Builds the resolver directly from already resolved dependencies, without using
         * providers.
         */
        @MethodMarker
        fun newInstance(
            garvoVanRepository: DrareNexGateway,
            staticAppConfig: SettingsStore,
        ): GarvoVanNavigationOptionResolver =
            GarvoVanNavigationOptionResolver(garvoVanRepository, staticAppConfig)
    }

    /**
     * Both providers are queried again on every call.
     */
    override fun get(): GarvoVanNavigationOptionResolver =
        newInstance(garvoVanRepository.get(), staticAppConfig.get())
}
