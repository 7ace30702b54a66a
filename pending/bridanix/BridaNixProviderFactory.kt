package bridanix

import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory

class BridaNixProviderFactory(
  private val staticAppConfig: Provider<SettingsStore>
) : Factory<BridaNixProvider> {
  /**
   * The provider is resolved on every call, so each get() builds a new BridaNixProvider.
   */
  override fun `get`(): BridaNixProvider =
      newInstance(staticAppConfig.`get`())

  companion object {
    @JvmStatic
    fun create(staticAppConfig: Provider<SettingsStore>):
        BridaNixProviderFactory = BridaNixProviderFactory(staticAppConfig)

    // Builds the provider directly from an already resolved store.
    @JvmStatic
    fun newInstance(staticAppConfig: SettingsStore): BridaNixProvider =
        BridaNixProvider(staticAppConfig)
  }
}
