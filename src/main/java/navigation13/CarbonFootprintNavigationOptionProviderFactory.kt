/*
 * Dagger-style factory that holds a ProductAvailabilityState provider and builds a
 * CarbonFootprintNavigationOptionProvider from it. The create() function only wraps the provider,
 * and provideResolver() does the construction.
 */
package navigation13

import dagger.internal.Factory
import annotations.MethodMarker
import app.cards3.ProductAvailabilityState
import javax.inject.Provider

class CarbonFootprintNavigationOptionProviderFactory(private val repositoryProvider: Provider<ProductAvailabilityState>) : Factory<CarbonFootprintNavigationOptionProvider> {
  override fun `get`(): CarbonFootprintNavigationOptionProvider   {
    // The provider is queried on each get(), so every call returns a new resolver built from
    // whatever state the provider hands out at that moment.
    return provideResolver(repositoryProvider.`get`())
  }

  companion object {
    @MethodMarker
    @JvmStatic
    fun create(repositoryProvider: Provider<ProductAvailabilityState>): CarbonFootprintNavigationOptionProviderFactory   {
      return CarbonFootprintNavigationOptionProviderFactory(repositoryProvider)
    }

    @MethodMarker
    fun provideResolver(repository: ProductAvailabilityState): CarbonFootprintNavigationOptionProvider   {
      return CarbonFootprintNavigationOptionProvider(repository)
    }
  }
}
