package eu.pelravex.vas.locations.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.stream.JsonReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.StringReader

/** The coordinates of a place come as "lat" and "long" in either order; a null stays null. */
class LatLngConverterTest {

    private fun read(json: String) = LatLngConverter().readJson(JsonReader(StringReader(json)))

    @Test
    fun coordinatesAreReadInEitherOrder() {
        assertEquals(LatLng(52.25, 21.0), read("{\"long\":\"21.0\",\"lat\":\"52.25\"}"))
        assertEquals(LatLng(52.25, 21.0), read("{\"lat\":52.25,\"long\":21.0}"))
        assertNull(read("null"))
    }
}
