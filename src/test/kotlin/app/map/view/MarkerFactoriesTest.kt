package app.map.view

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The default marker options: the item's name as title; an icon id of 0 keeps the default icon. */
@RunWith(RobolectricTestRunner::class)
class MarkerFactoriesTest {
    @Test
    fun markerTakesTheItemsNameAndKeepsTheDefaultIconWithoutAnIconId() {
        val item = MarkerFactories.markerItemFactory("Stop", 0).convert(LatLng(52.0, 21.0))
        val options = MarkerFactories.defaultMarkerOptions().convert(item)
        assertEquals("Stop", options.title)
        assertNull(options.icon)
    }
}
