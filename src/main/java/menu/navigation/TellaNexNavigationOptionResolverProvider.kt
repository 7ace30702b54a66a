/*
 * Builds TellaNexNavigationOptionResolver instances for dependency injection from providers of its
 * two dependencies.
 */
package menu.navigation

import annotations.MethodMarker
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import dagger.internal.Factory
import javax.inject.Provider

public class TellaNexNavigationOptionResolverProvider(
    public val staticAppConfigProvider: Provider<SettingsStore>,
    public val staticFeatureFlagsProvider: Provider<FeatureFlagReader>,
) : Factory<TellaNexNavigationOptionResolver> {
    /**
     * Each call asks both providers for a value and builds a new resolver. Nothing is cached in
     * this factory.
     */
    override fun `get`(): TellaNexNavigationOptionResolver = newInstance(staticAppConfigProvider.`get`()
      , staticFeatureFlagsProvider.`get`())
  
    public companion object {
        // Only wraps the given providers. No dependency is fetched until get is called.
        @JvmStatic
        @MethodMarker
        public fun create(
          staticAppConfigProvider: Provider<SettingsStore>,
          staticFeatureFlagsProvider: Provider<FeatureFlagReader>,
        ): TellaNexNavigationOptionResolverProvider =
            TellaNexNavigationOptionResolverProvider(staticAppConfigProvider,
            staticFeatureFlagsProvider)

        // Arguments go to the resolver constructor in the same order: settings store first, then
        // feature flag reader.
        @JvmStatic
        @MethodMarker
        public fun newInstance(staticAppConfig: SettingsStore, staticFeatureFlags: FeatureFlagReader):
            TellaNexNavigationOptionResolver = TellaNexNavigationOptionResolver(staticAppConfig,
            staticFeatureFlags)
    }
}
