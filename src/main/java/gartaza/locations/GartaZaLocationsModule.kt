/*
 * Dagger module, contributed to AppScope through Anvil, providing a set of four configuration
 * locations.
 */
package gartaza.locations

import injection.config.AppScope
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.lorroren.common.locations.LorroRenLocations
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
class GartaZaLocationsModule {
    @Provides
    @AppScope
    fun provideLocations(): Set<GartaZaLocation> =
        hashSetOf(
            LorroRenLocations.Configuration.GP_ADD_OTHER_BANKS,
            LorroRenLocations.Configuration.ADD_OTHER_BANKS,
            LorroRenLocations.Configuration.GP_MANAGE_OTHER_BANKS,
            LorroRenLocations.Configuration.MANAGE_OTHER_BANKS
        )
}
