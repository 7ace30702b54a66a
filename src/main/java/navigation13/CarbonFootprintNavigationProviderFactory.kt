/*
 * Stateless factory singleton: get() delegates to create(), producing a fresh provider each time;
 * any scoping is left to the surrounding component.
 */
package navigation13

import dagger.internal.Factory
import annotations.MethodMarker

object CarbonFootprintNavigationProviderFactory : Factory<CarbonFootprintNavigationProvider> {
  @MethodMarker
  @JvmStatic
  fun getInstance(): CarbonFootprintNavigationProviderFactory = this

  @MethodMarker
  @JvmStatic
  fun create(): CarbonFootprintNavigationProvider = CarbonFootprintNavigationProvider()

  override fun `get`(): CarbonFootprintNavigationProvider = create()
}
