/*
 * Factory that supplies the set of GartaZaLocation values by delegating to
 * GartaZaModule.provideGartaZaLocations. Each get call goes through the static proxy, which wraps
 * the module's result in Preconditions.checkNotNull and throws with the given message if the
 * provider returns null.
 */
package gartaza.locations2

import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.domain.common.gartaza.GartaZaLocation

class GartaZaLocationsFactory(private val module: GartaZaModule) : Factory<Set<GartaZaLocation>> {

    override fun get(): Set<GartaZaLocation> {
        return proxyProvideGartaZaLocations(module)
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(module: GartaZaModule): GartaZaLocationsFactory {
            return GartaZaLocationsFactory(module)
        }

        @JvmStatic
        @MethodMarker
        fun proxyProvideGartaZaLocations(instance: GartaZaModule): Set<GartaZaLocation> {
            return Preconditions.checkNotNull(
                instance.provideGartaZaLocations(),
                "Cannot return null from a non-@Nullable @Provides method",
            )
        }
    }
}
