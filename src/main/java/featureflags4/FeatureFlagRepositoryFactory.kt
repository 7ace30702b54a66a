/*
 * Builds FeatureFlagRepository from a SettingsStore provider. A new repository with default flags
 * comes from each get call.
 */
package featureflags4

import annotations.MethodMarker
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider

class FeatureFlagRepositoryFactory(
    private val staticAppConfigProvider: Provider<SettingsStore>,
) : Factory<FeatureFlagRepository> {
    override fun get(): FeatureFlagRepository {
        return newInstance(staticAppConfigProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(staticAppConfigProvider: Provider<SettingsStore>): FeatureFlagRepositoryFactory {
            return FeatureFlagRepositoryFactory(staticAppConfigProvider)
        }

        @MethodMarker
        fun newInstance(staticAppConfig: SettingsStore): FeatureFlagRepository {
            return FeatureFlagRepository(staticAppConfig)
        }
    }
}
