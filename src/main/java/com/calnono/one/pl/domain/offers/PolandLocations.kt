/*
 * Supplies location lists for GartaZaLocations by extending the lists of its own Location instance
 * with injected sets. Private locations add the injected private set and every OPERATE entry, and
 * public locations add the injected public set. The full list comes from Location alone, so none
 * of these additions appear in it.
 */
package com.calnono.one.pl.domain.offers

import injection.config.AppScope as b_2
import app.common.kotlin.ApiMarker as c_2
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocations
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(b_2::class)
@b_2
class PolandLocations(
    private var privateZenveVelLocations: Set<GartaZaLocation>,
    private var publicZenveVelLocations: Set<GartaZaLocation>
) : GartaZaLocations {
    private val location = Location()

    override fun getAllLocations(): List<GartaZaLocation> {
        return location.getAllLocations()
    }

    override fun getPrivateLocations(): List<GartaZaLocation> {
        // List plus set keeps duplicates; the order is Location's entries, then the set's
        // iteration order, then FAKE_LOCATION.
        return location.getPrivateLocations() + privateZenveVelLocations + OPERATE.values().asList()
    }

    override fun getPublicLocations(): List<GartaZaLocation> {
        return location.getPublicLocations() + publicZenveVelLocations
    }

    @c_2
    enum class OPERATE(override val value: String) : GartaZaLocation {
        FAKE_LOCATION("fake");

        override val metricTag: String?
            get() {
                return null
            }

        override fun hasBanner(): Boolean {
            return false
        }
    }
}
