/*
 * A Dagger factory for ShortcutsProvider. It keeps providers for the settings store and the
 * navigation resolver, and on each get pulls both and builds a provider through newInstance.
 * create only wraps the two providers, while newInstance builds directly from ready values.
 */
package shortcuts

import app.config.SettingsStore
import app.navigation23.NavigationResolver
import javax.inject.Provider
import dagger.internal.Factory

class ShortcutsProviderFactory(
  private val staticAppConfigProvider: Provider<SettingsStore>,
  private val navigationFinderProvider: Provider<NavigationResolver>
) : Factory<ShortcutsProvider> {
  /**
   * Every call constructs a new ShortcutsProvider. This factory caches nothing itself.
   */
  override fun `get`(): ShortcutsProvider = newInstance(staticAppConfigProvider.get(),
      navigationFinderProvider.get())

  public companion object {
    @JvmStatic
    public fun create(staticAppConfigProvider: Provider<SettingsStore>,
        navigationFinderProvider: Provider<NavigationResolver>): ShortcutsProviderFactory =
        ShortcutsProviderFactory(staticAppConfigProvider, navigationFinderProvider)

    @JvmStatic
    public fun newInstance(staticAppConfig: SettingsStore, navigationFinder: NavigationResolver):
        ShortcutsProvider = ShortcutsProvider(staticAppConfig, navigationFinder)
  }
}
