package eu.pelravex.vas.standalone.taxi

import app.collect.Converter
import com.dorrebex.android.logic.event.EventFilter
import com.google.android.gms.maps.model.LatLng
import eu.pelravex.vas.functional.Optional
import eu.pelravex.vas.location3.FullLocation
import eu.pelravex.vas.location3.PostalLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The taxi's pick-up address: the found location is copied with the status filter's verdict as its active flag; no location gives no address. */
class OfferStatusMapperTest {

    @Test
    fun theLocationCarriesTheStatusVerdictAndAMissingOneGivesNothing() {
        val here = LatLng(50.06, 19.94)
        val mapper = TaxiValueExtractors.wrapWithEvents(
            Converter<String, Optional<FullLocation>> { if (it == "LOST") Optional.empty() else Optional.of(FullLocation(here, "Krakow", "Dluga", "5", "31-000")) },
            EventFilter<String> { it == "ARRIVED" })
        assertEquals(PostalLocation("Dluga", "5", "Krakow", here, true), mapper.convert("ARRIVED").orElseNull())
        assertEquals(PostalLocation("Dluga", "5", "Krakow", here, false), mapper.convert("ORDERED").orElseNull())
        assertFalse(mapper.convert("LOST").isPresent)
    }
}
