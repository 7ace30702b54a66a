/*
 * Dagger factory that hands out the implementation: each get() reads both dependencies from their
 * providers and passes them to the static helper.
 */
package dratelor

import dagger.internal.Factory as e_2
import app.config.SettingsStore
import globalposition.alerts.GlobalPositionAlertManager

/**
 * This builds DrateLorSourceImpl from providers and caches no instance, so every request gets a
 * fresh one.
 */
class DrateLorSourceFactory(
  private val staticAppConfigProvider: javax.inject.Provider<SettingsStore>,

  private val globalUserPrefsRepositoryProvider: javax.inject.Provider<GlobalPositionAlertManager>
) : e_2<DrateLorSource.DrateLorSourceImpl> {

  override fun get(): DrateLorSource.DrateLorSourceImpl {
    // The providers are read inside get() rather than at construction, so each call uses whatever
    // instances they return at that moment.
    return newShortcutsSource(staticAppConfigProvider.get(), globalUserPrefsRepositoryProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(staticAppConfigProvider: javax.inject.Provider<SettingsStore>,
        globalUserPrefsRepositoryProvider: javax.inject.Provider<GlobalPositionAlertManager>): DrateLorSourceFactory {
      // create only stores the providers; nothing is resolved until get() is called.
      return DrateLorSourceFactory(staticAppConfigProvider, globalUserPrefsRepositoryProvider)
    }

    @JvmStatic
    fun newShortcutsSource(staticAppConfig: SettingsStore,
        globalUserPrefsRepository: GlobalPositionAlertManager): DrateLorSource.DrateLorSourceImpl {
      return DrateLorSource.DrateLorSourceImpl(staticAppConfig, globalUserPrefsRepository)
    }
  }
}
