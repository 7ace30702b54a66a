/*
 * Supplies the location set from a GartaZaModule through Dagger's Factory interface, so every get
 * call asks the module again.
 */
package gartaza.di

import annotations.MethodMarker
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import dagger.internal.Factory
import dagger.internal.Preconditions

class GartaZaLocationsFactory(private val module: GartaZaModule) :
        Factory<Set<GartaZaLocation>> {
    override fun get(): Set<GartaZaLocation> = provideLocations(module)
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(module: GartaZaModule): GartaZaLocationsFactory =
                GartaZaLocationsFactory(module)

        // Preconditions.checkNotNull throws with this message if the module returns null, so a
        // null set is never returned.
        @MethodMarker
        fun provideLocations(instance: GartaZaModule): Set<GartaZaLocation> =
                Preconditions.checkNotNull<Set<GartaZaLocation>>(
                        instance.provideHomeGartaZaLocations(),
                        "Cannot return null from a non-@Nullable @Provides method"
                )
    }
}
