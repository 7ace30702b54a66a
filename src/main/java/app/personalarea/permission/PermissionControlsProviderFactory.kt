/*
 * Builds PermissionControlsProvider objects: get reads the feature-flag and settings providers
 * once each and passes the values to newInstance, which calls the constructor; create only wraps
 * the two providers in a new factory.
 */
package app.personalarea.permission

import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2

public class PermissionControlsProviderFactory(
  private val featureFlags: a_2<FeatureFlagReader>,
  private val staticAppConfig: a_2<SettingsStore>,
) : e_2<PermissionControlsProvider> {
  /**
   * A new provider is built on every get, with no instance kept here.
   */
  override fun get(): PermissionControlsProvider = newInstance(featureFlags.get(),
      staticAppConfig.get())

  public companion object {
    @JvmStatic
    public fun create(
      featureFlags: a_2<FeatureFlagReader>,
      staticAppConfig: a_2<SettingsStore>,
    ): PermissionControlsProviderFactory =
        PermissionControlsProviderFactory(featureFlags, staticAppConfig)

    @JvmStatic
    public fun newInstance(featureFlags: FeatureFlagReader,
        staticAppConfig: SettingsStore): PermissionControlsProvider =
        PermissionControlsProvider(featureFlags, staticAppConfig)
  }
}
