/*
 * Checks the Contexts value carried by SimpleContextedDynamicAction. Parcelling gives back an
 * equal but distinct action, and swapping contexts makes a new action while the old one stays as
 * it was. Contexts count as empty only when all three parts are absent, and LatLngWrapper's JSON
 * uses lat and long keys.
 */
package eu.pelravex.vas.app.context

import android.os.Parcel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import eu.pelravex.vas.action2.ActionType
import eu.pelravex.vas.actions.SimpleContextedDynamicAction
import eu.pelravex.vas.location4.TownLocation
import eu.pelravex.vas.locations.model.LatLngWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContextsTest {

    @Test
    fun contextedActionKeepsItsContextsThroughAParcel() {
        // Context id, location and place are all set, so each part can be checked after the round
        // trip.
        val contexts = Contexts(RealContextId("shop", listOf("tickets")), TownLocation("Gdansk"), 7L)
        val action = SimpleContextedDynamicAction(contexts, ActionType.SELECT_EMB_APP)

        val parcel = Parcel.obtain()
        action.writeToParcel(parcel, 0)
        // Rewinds before reading, because the parcel's position sits after the written data.
        parcel.setDataPosition(0)
        val read = SimpleContextedDynamicAction.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertNotSame(action, read)
        assertEquals(action, read)
        assertEquals("shop", read.contexts.contextId.mainCode)
        // A RealContextId goes into the parcel, but an EmbAppIdParamContext comes out of it.
        assertTrue(read.contexts.contextId is EmbAppIdParamContext)
        assertEquals(TownLocation("Gdansk"), read.contexts.locationParam)
        assertEquals(7L, read.contexts.placeContext)
    }

    @Test
    fun swappingContextsGivesANewActionOfTheSameType() {
        val action = SimpleContextedDynamicAction(Contexts.fromContextId(RealContextId("a")), ActionType.CLEAR_CART)
        val swapped = action.swapContexts(Contexts.fromContextId(RealContextId("b")))

        assertEquals(ActionType.CLEAR_CART, (swapped as SimpleContextedDynamicAction).type)
        assertEquals("b", swapped.contexts.contextId.mainCode)
        assertEquals("a", action.contexts.contextId.mainCode)
        assertFalse(action == swapped)
    }

    @Test
    fun contextsAreEmptyOnlyWithoutIdLocationAndPlace() {
        assertTrue(Contexts().isEmpty)
        assertFalse(Contexts.fromContextId(RealContextId("a")).isEmpty)
        // A place value alone, with no id or location, already makes the contexts non-empty.
        assertFalse(Contexts(null, null, 3L).isEmpty)
    }

    @Test
    fun geoLocationCoordinatesUseLatAndLongNamesInJson() {
        val json = Gson().toJson(LatLngWrapper(52.25, 21.0))
        // The JSON field names differ from LatLng's own latitude and longitude names.
        assertEquals("{\"coordinates\":{\"lat\":52.25,\"long\":21.0}}", json)
        assertEquals(LatLng(52.25, 21.0), Gson().fromJson(json, LatLngWrapper::class.java).geoCoordinates)
    }
}
