/*
 * Checks that LatLngBoundsCollector turns each item into a LatLng with the given lambda and puts
 * every point into the bounds builder it returns.
 */
package app.map.view

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LatLngBoundsCollectorTest {

    private data class Branch(val lat: Double, val lng: Double)

    @Test
    fun everyItemBecomesAPointOfTheBounds() {
        val branches = listOf(Branch(52.23, 21.01), Branch(50.06, 19.94), Branch(54.35, 18.65))

        val bounds = LatLngBoundsCollector<Branch> { LatLng(it.lat, it.lng) }.create(branches).build()

        /**
         * With latitudes 52.23, 50.06 and 54.35, the southwest corner takes the lowest and the
         * northeast corner the highest.
         */
        assertEquals(50.06, bounds.southwest.latitude, 1e-9)
        assertEquals(54.35, bounds.northeast.latitude, 1e-9)
        branches.forEach { assertTrue(bounds.contains(LatLng(it.lat, it.lng))) }
    }
}
