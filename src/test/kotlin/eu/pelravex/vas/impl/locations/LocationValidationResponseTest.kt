/*
 * Wraps a single QueryResult, with a chosen status and result object, in a
 * LocationValidationResponse. It then checks which accessors expose data for a correct location
 * and for an incorrect one.
 */
package eu.pelravex.vas.impl.locations

import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.locations.model.LocationCorrectResult
import eu.pelravex.vas.locations.model.LocationIncorrectResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationValidationResponseTest {

    /**
     * addItem receives the query result as it would arrive: the status is the second argument and
     * the result object the fourth.
     */
    private fun response(status: Int, result: Any) =
        LocationValidationResponse().apply { addItem(QueryResult("locationValidation", status, null, result)) }

    @Test
    fun correctLocationGivesLabelAndValue_statusTwoCountsAsCorrect() {
        // Status 2, not 0, must count as correct when the result is a LocationCorrectResult.
        val response = response(2, LocationCorrectResult("Main St 1, Town", "loc-1"))

        assertTrue(response.isStatusCorrect)
        assertEquals("Main St 1, Town", response.label)
        assertEquals("loc-1", response.value)
        // A correct location carries no message.
        assertNull(response.message)
    }

    @Test
    fun incorrectLocationGivesMessageAndWrongFields_notLabel() {
        // The third field of LocationIncorrectResult is left null, and only the message and the
        // wrong field codes are checked.
        val response = response(0, LocationIncorrectResult("No such street", listOf("street"), null))

        assertFalse(response.isStatusCorrect)
        assertEquals("No such street", response.message)
        assertEquals(listOf("street"), response.wrongFieldCodes)
        // An incorrect location gives no label.
        assertNull(response.label)
    }
}
