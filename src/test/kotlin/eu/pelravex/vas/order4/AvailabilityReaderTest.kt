/*
 * Checks the isAvailable extension on MenuItem2 for three entries built in place, collecting their
 * results into one list so a single assertion shows every case.
 */
package eu.pelravex.vas.order4

import eu.pelravex.vas.menu.MenuItem2
import eu.pelravex.vas.order4.AvailabilityReader.isAvailable
import org.junit.Assert.assertEquals
import org.junit.Test

/** Parking menu entry availability: only a Boolean true under "isAvailable" counts. */
class AvailabilityReaderTest {

    @Test
    fun onlyABooleanFlagMakesAnEntryAvailable() {
        // A string "true" and a null property map both read as unavailable.
        assertEquals(listOf(true, false, false), listOf(
            MenuItem2(null, "SUBAREA", mapOf("isAvailable" to true)).isAvailable(),
            MenuItem2(null, "SUBAREA", mapOf("isAvailable" to "true")).isAvailable(),
            MenuItem2(null, "SUBAREA", null).isAvailable()))
    }
}
