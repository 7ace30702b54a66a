/*
 * Contributes a set of two Home locations to the app scope; a HashSet stores each value once and
 * has no fixed iteration order.
 */
package gartaza.di

import injection.config.AppScope
import com.calnono.one.garvovan.common.location.GarvoVanLocations
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
class GartaZaModule {

    @AppScope
    fun provideHomeGartaZaLocations(): Set<GartaZaLocation> = HashSet(
            listOf(
                    GarvoVanLocations.Home.FINANCIAL_TIPS,
                    GarvoVanLocations.Home.VIEW_OTHER_RETAILERS,
            )
    )
}
