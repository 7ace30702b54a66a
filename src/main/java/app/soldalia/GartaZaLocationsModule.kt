/*
 * Anvil module in AppScope. provideLocations puts every PolandTellaNexLocation enum constant into
 * a set typed as GartaZaLocation.
 */
package app.soldalia

import injection.config.AppScope
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.pl.tellanex.domain.location.PolandTellaNexLocation
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
object GartaZaLocationsModule {

    @JvmStatic
    fun provideLocations(): Set<GartaZaLocation> {
        val locations = enumValues<PolandTellaNexLocation>()
        // Enum constants are distinct, so the set holds exactly one entry per constant; a HashSet
        // does not keep declaration order.
        return locations.toHashSet()
    }
}
