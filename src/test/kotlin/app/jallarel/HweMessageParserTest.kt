/*
 * Checks that the hybrid web engine message parser turns a set-value JSON message into a node and
 * value pair, and reports bad JSON as a failure.
 */
package app.jallarel

import app.core.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HweMessageParserTest {

    private val parser = HweMessageParser()

    @Test
    fun aSetValueMessageGivesItsNodeAndValue() {
        val result = parser.parseNodeValue("""{"node":"session.lang","value":"pl"}""")

        // The pair holds the node first and the value second.
        assertEquals(Result2.Success("session.lang" to "pl"), result)
    }

    @Test
    fun malformedJsonBecomesAFailure() {
        // Malformed input comes back as a Failure result; a thrown exception would fail the test
        // instead.
        assertTrue(parser.parseNodeValue("{not json") is Result2.Failure)
    }
}
