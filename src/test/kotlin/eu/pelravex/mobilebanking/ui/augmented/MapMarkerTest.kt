package eu.pelravex.mobilebanking.ui.augmented

import android.location.Location
import eu.pelravex.android.finance.maps.model.nearby.MapNearbyObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MapMarker

/** The markers the radar and the overlay draw: distance and angle from the user, and gathered markers. */
@RunWith(RobolectricTestRunner::class)
class MapMarkerTest {

    private fun place(lat: Double, lon: Double) = Location("passive").apply { latitude = lat; longitude = lon }

    @Test
    fun markerEastOfTheUserIsToTheRightOfANorthHeading() {
        val marker = MapMarker(place(52.0, 21.01), MapNearbyObject())
        marker.updateDistance(place(52.0, 21.0))

        assertEquals(686f, marker.getDistance(), 5f)
        assertEquals(90f, marker.getBearing(), 1f)
        assertEquals(90f, marker.getRelativeAngle(0f), 1f)
        // Headings past the marker wrap round: seen heading 350 it is 100 degrees right, heading 200 it is 110 left.
        assertEquals(100f, marker.getRelativeAngle(350f), 1f)
        assertEquals(-110f, marker.getRelativeAngle(200f), 1f)
    }

    @Test
    fun gatheredMarkersAreHiddenAndCountedOnTheirLeader() {
        val leader = MapMarker(place(52.0, 21.01), MapNearbyObject())
        val other = MapMarker(place(52.0, 21.02), MapNearbyObject())
        assertFalse(leader.isAggregate())

        other.setClustered(true)
        leader.addToCluster(other)

        assertTrue(other.isHidden())
        assertFalse(leader.isHidden())
        assertTrue(leader.isAggregate())
        assertEquals(2, leader.getLabelNumber())
    }
}
