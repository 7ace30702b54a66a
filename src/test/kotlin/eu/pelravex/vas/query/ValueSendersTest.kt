/*
 * Drives LongValueSender and NullBillingFilter with a fake LongResultListener, a converter to
 * AppContext and a converter to Long. Delivery needs check() to be true and a context to be found.
 * NullBillingFilter also skips listeners that already report a place context.
 */
package eu.pelravex.vas.query

import app.collect.Converter
import eu.pelravex.vas.context.AppContext
import eu.pelravex.vas.context.SimpleContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ValueSendersTest {

    /**
     * Records every delivered value; check and getPlaceContext just return the constructor
     * arguments.
     */
    private class Listener(private val enabled: Boolean, private val place: Long?) : LongResultListener {
        val delivered = mutableListOf<Long?>()
        override fun check() = enabled
        override fun getPlaceContext() = place
        override fun deliver(result: Long?) {
            delivered += result
        }
    }

    private val context: AppContext = SimpleContext("shop", emptyList())
    /**
     * An empty string yields no context and any other string yields the one shared context, so ""
     * is the no-context case.
     */
    private val toContext = Converter<String, AppContext> { if (it.isEmpty()) null else context }
    /**
     * The converted value is the input's length: "abc" gives 3 and "ab" gives 2.
     */
    private val toLong = Converter<String, Long> { it.length.toLong() }

    @Test
    fun valueIsDeliveredWhenTheListenerChecksAndAContextIsFound() {
        val listener = Listener(enabled = true, place = null)
        LongValueSender(toContext, toLong).accept(listener, "abc")
        assertEquals(listOf<Long?>(3L), listener.delivered)
    }

    @Test
    fun nothingIsSentWhenCheckFailsOrNoContextIsFound() {
        val disabled = Listener(enabled = false, place = null)
        LongValueSender(toContext, toLong).accept(disabled, "abc")
        val enabled = Listener(enabled = true, place = null)
        // This listener's check passes, but "" converts to no context, so nothing is delivered.
        LongValueSender(toContext, toLong).accept(enabled, "")
        assertTrue(disabled.delivered.isEmpty() && enabled.delivered.isEmpty())
    }

    @Test
    fun nullBillingFilterSkipsListenersThatAlreadyHaveAPlace() {
        // A non-null place, 7, makes NullBillingFilter skip the listener even though check is
        // true.
        val placed = Listener(enabled = true, place = 7L)
        NullBillingFilter(toContext, toLong).accept(placed, "abc")
        assertTrue(placed.delivered.isEmpty())
        val free = Listener(enabled = true, place = null)
        NullBillingFilter(toContext, toLong).accept(free, "ab")
        assertEquals(listOf<Long?>(2L), free.delivered)
    }
}
