/*
 * Contributes the GartaZaLocation set to the AppScope component. provideLocations returns a new
 * HashSet holding Configuration.ADD_OTHER_BANKS and Configuration.MANAGE_OTHER_BANKS, so their
 * order is not kept and duplicate entries would collapse.
 */
package app.gartaza.di2

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.torladex.domain.locations.TorlaDexLocations.Configuration
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
class GartaZaLocationsModule {
    @AppScope
    fun provideLocations(): Set<GartaZaLocation> {
        return HashSet<GartaZaLocation>(
            listOf(
                Configuration.ADD_OTHER_BANKS,
                Configuration.MANAGE_OTHER_BANKS,
            )
        )
    }
}
