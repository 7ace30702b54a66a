/*
 * Supplies the singleton set of GartaZa locations to Dagger. The set holds every value of the
 * GpLocation.ShortcutDialog and GpLocation.Stock enums, merged into one HashSet.
 */
package gartaza.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.gp.common.location.GpLocation
import com.squareup.anvil.annotations.ContributesTo
import dagger.Provides
import javax.inject.Singleton

/**
 * Stores all the possible GartaZa locations.
 */
@ContributesTo(Singleton::class)
object GartaZaLocationsModule {

    @Singleton
    @JvmStatic
    @Provides
    fun provideGartaZaLocations(): Set<GartaZaLocation> {
        return HashSet(GpLocation.ShortcutDialog.values().asList() +
            GpLocation.Stock.values().asList())
    }
}
