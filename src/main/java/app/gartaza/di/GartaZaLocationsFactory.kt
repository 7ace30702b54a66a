/*
 * Supplies the set of GartaZaLocation values, Dagger-factory style, from a GartaZaLocationsModule.
 * create wraps a module in a new factory, and provideGartaZaLocations forwards to the module.
 * provideGartaZaLocations throws a NullPointerException with a fixed message if the module returns
 * null.
 */
package app.gartaza.di

import annotations.MethodMarker
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Factory over GartaZaLocationsModule. get() calls the module every time and caches nothing.
 */
class GartaZaLocationsFactory(
    private val module: GartaZaLocationsModule,
) : Factory<Set<GartaZaLocation>> {

    override fun get(): Set<GartaZaLocation> = provideGartaZaLocations(module)

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: GartaZaLocationsModule,
        ): GartaZaLocationsFactory = GartaZaLocationsFactory(
            module,
        )

        @JvmStatic
        @MethodMarker
        fun provideGartaZaLocations(module: GartaZaLocationsModule): Set<GartaZaLocation> =
        Preconditions.checkNotNull(
            module.provideGartaZaLocations(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
