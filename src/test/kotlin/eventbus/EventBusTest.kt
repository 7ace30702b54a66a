/*
 * Checks that EventBus keeps a single unread PushResult. A second post replaces the first before
 * anyone collects, and clear() drops it, so a collector finds nothing to read.
 */
package eventbus

import blik.result.PushResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventBusTest {

    @Test
    fun `only the latest unread push result reaches the flow`() = runBlocking {
        val bus = EventBus()
        bus.post(PushResult.PushDelivered("first"))
        bus.post(PushResult.Success)

        assertEquals(PushResult.Success, bus.eventFlow.first())
    }

    @Test
    fun `clear drops the unread result`() = runBlocking {
        val bus = EventBus()
        bus.post(PushResult.Success)
        bus.clear()

        // The 200 ms timeout turns an empty bus into null instead of a test that never ends.
        assertNull(withTimeoutOrNull(200) { bus.eventFlow.first() })
    }
}
