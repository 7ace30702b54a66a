/*
 * Dagger-style factory for the location set. Both get and provideGartaZaLocations call the module
 * method and fail through checkNotNull if it returns null. create returns this same object.
 */
package gartaza.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import dagger.internal.Factory
import dagger.internal.Preconditions

object GartaZaLocationsProvider : Factory<Set<GartaZaLocation>> {
    override fun get(): Set<GartaZaLocation> = provideGartaZaLocations()

    @JvmStatic
    fun create() = this

    @JvmStatic
    fun provideGartaZaLocations(): Set<GartaZaLocation> = Preconditions.checkNotNull(GartaZaLocationsModule.provideGartaZaLocations(), "Cannot return null from a non-@Nullable @Provides method")
}
