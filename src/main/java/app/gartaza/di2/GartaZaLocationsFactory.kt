/*
 * Supplies the location set as a Dagger Factory. get delegates to the static provideLocations,
 * which calls the module's provideLocations and fails with the given message on a null result
 * instead of returning it. create only wraps a module in a new factory.
 */
package app.gartaza.di2

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2

class GartaZaLocationsFactory(
    private val module: GartaZaLocationsModule
): Factory<Set<GartaZaLocation>> {

    override fun get(): Set<GartaZaLocation> {
        return provideLocations(module)
    }

    companion object {
        @JvmStatic
        fun create(
            module: GartaZaLocationsModule,
        ): GartaZaLocationsFactory {

            return GartaZaLocationsFactory(
                module = module
            )
        }

        @JvmStatic
        fun provideLocations(
            module: GartaZaLocationsModule,
        ): Set<GartaZaLocation> {

            return Preconditions2.checkNotNull(
                module.provideLocations(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

}
