/*
 * Dagger factory object for the location set. get and provideLocations both delegate to
 * GartaZaLocationsModule.provideLocations, and checkNotNull throws with the given message if a
 * null result arrives.
 */
package app.soldalia

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import dagger.internal.Factory
import dagger.internal.Preconditions

public object GartaZaLocationsModuleFactory : Factory<Set<GartaZaLocation>> {
  override fun `get`(): Set<GartaZaLocation> = provideLocations()

  @JvmStatic
  fun create(): GartaZaLocationsModuleFactory = this

  @JvmStatic
  public fun provideLocations(): Set<GartaZaLocation> =
    Preconditions.checkNotNull(GartaZaLocationsModule.provideLocations(),
        "Cannot return null from a non-@Nullable @Provides method")
}
