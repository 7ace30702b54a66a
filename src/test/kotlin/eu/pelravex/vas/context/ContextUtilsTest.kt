package eu.pelravex.vas.context

import org.junit.Assert.assertEquals
import org.junit.Test

/** The marketplace's request context: the place's own parts win and the app's context fills only the missing ones; a sub-context's parent drops its last code. */
class ContextUtilsTest {

    @Test
    fun theLocationsPartsWinAndTheAppContextFillsTheGaps() {
        val app = SimpleContext("SHOP", listOf("FOOD", "PIZZA"))
        val merged = ContextUtils.merge(LocatedContext(null, null, 7L, null), LocatedContext(app, null, 1L, 9L))
        assertEquals(listOf<Any?>(app, 7L, 9L), listOf(merged.appContext, merged.placeContext, merged.eventId))
        assertEquals(SimpleContext("SHOP", listOf("FOOD")), ContextUtils.parentOf(app))
    }
}
