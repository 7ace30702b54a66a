/*
 * Dagger factory that builds a FinancingZoneAvailabilityProvider from a settings store and a card
 * repository. It can work through provider lookups via get, or directly through the static
 * newAvailability.
 */
package app.financing.availability

import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory
import app.cards.repository.CardRepository

@kotlin.jvm.JvmSuppressWildcards
internal class FinancingZoneAvailabilityFactory(
  private val staticAppConfigProvider: Provider<SettingsStore>,
  private val cardLocalDataSourceProvider: Provider<CardRepository>
) : Factory<FinancingZoneAvailabilityProvider> {
  /**
   * Each call resolves both providers again and builds a new provider object.
   */
  override fun get(): FinancingZoneAvailabilityProvider = newAvailability(staticAppConfigProvider.get(), cardLocalDataSourceProvider.get())
  companion object Creator {
    @JvmStatic
    fun create(staticAppConfigProvider: Provider<SettingsStore>, cardLocalDataSourceProvider: Provider<CardRepository>):
        FinancingZoneAvailabilityFactory = FinancingZoneAvailabilityFactory(staticAppConfigProvider, cardLocalDataSourceProvider)
    // A plain constructor call that can be used without Provider wrappers.
    @JvmStatic
    fun newAvailability(staticAppConfig: SettingsStore, cardLocalDataSource: CardRepository):
        FinancingZoneAvailabilityProvider = FinancingZoneAvailabilityProvider(staticAppConfig, cardLocalDataSource)
  }
}
