/*
 * Dagger factory supplying the location set from GartaZaLocationsModule. get delegates to the
 * static provideLocations, which calls the module and rejects a null result; create wraps a given
 * module.
 */
package gartaza.locations

import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.domain.common.gartaza.GartaZaLocation

class GartaZaLocationsFactory(
    private val module: GartaZaLocationsModule
) : Factory<Set<GartaZaLocation>> {
    override fun get(): Set<GartaZaLocation> {
        return provideLocations(module)
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(module: GartaZaLocationsModule): GartaZaLocationsFactory =
            GartaZaLocationsFactory(module)

        @MethodMarker
        fun provideLocations(instance: GartaZaLocationsModule): Set<GartaZaLocation> =
            Preconditions.checkNotNull(instance.provideLocations(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
