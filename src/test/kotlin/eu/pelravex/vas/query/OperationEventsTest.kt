package eu.pelravex.vas.query

import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.operations.network.NetworkResultImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/**
 * The shared cycle filter takes an operation's start and its end, not its registration. The shared
 * network-error filter takes a failure that carries an exception or a status other than 401 and 403.
 */
class OperationEventsTest {

    @Test
    fun cycleEventsAreStartsAndEnds() {
        val filter = OperationEvents.getCycleEvents()
        assertEquals(
            listOf(false, true, true),
            listOf(OperationCycle.REGISTER, OperationCycle.START, OperationCycle.END).map { filter.accepts(it) })
    }

    @Test
    fun networkErrorsAreExceptionsAndNonAuthStatuses() {
        val filter = OperationEvents.getNetworkErrors()
        assertEquals(true, filter.accepts(NetworkResultImpl.ofError(IOException("timeout"))))
        assertEquals(true, filter.accepts(NetworkResultImpl.ofStatus(500)))
        assertEquals(false, filter.accepts(NetworkResultImpl.ofStatus(401)))
        assertEquals(false, filter.accepts(NetworkResultImpl.ofStatus(403)))
    }
}
