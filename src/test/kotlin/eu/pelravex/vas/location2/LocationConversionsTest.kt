package eu.pelravex.vas.location2

import android.location.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** A found place's name on the map: the locality, else a two-line address's first line unless it is only a number, else the feature name. */
@RunWith(RobolectricTestRunner::class)
class LocationConversionsTest {

    private fun address(locality: String?, vararg lines: String) = Address(Locale.US).apply {
        this.locality = locality
        lines.forEachIndexed { i, line -> setAddressLine(i, line) }
        featureName = "Feature"
    }

    @Test
    fun thePlaceNameFallsBackFromTheLocalityToTheAddressLine() {
        assertEquals("Krakow", LocationConversions.getPlaceName(address("Krakow", "Rynek", "31-000")))
        assertEquals("Rynek", LocationConversions.getPlaceName(address(null, "Rynek", "31-000")))
        assertNull(LocationConversions.getPlaceName(address(null, "12", "31-000")))
        assertEquals("Feature", LocationConversions.getPlaceName(address(null, "Rynek")))
    }
}
