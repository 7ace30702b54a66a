/*
 * Checks QueryDispatcher's queue. The loader's handles only record their query when executed, and
 * the test fires the event dispatcher by hand. The next query runs once the previous one sends an
 * END cycle event, and idling the Robolectric main looper lets the dispatcher act on that event.
 */
package eu.pelravex.vas.query

import app.collect.Converter
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.operations.event.QueryEvent
import eu.pelravex.operations.event.QueryEventHandler
import operation.binding.Operation
import operation.binding.OperationHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class QueryDispatcherTest {

    @Test
    fun queriesRunOneAtATimeAndAQueuedDuplicateRunsOnce() {
        val started = mutableListOf<String>()
        val loader = object : Operation<String, String> {
            override fun <Q : String> start(q: Q, listener: QueryEventHandler<in String, in Q>): OperationHandle =
                object : OperationHandle {
                    override fun execute() { started += q }
                    override fun cancel() {}
                    override fun confirm() {}
                }
        }
        val events = SimpleEventDispatcher<QueryEvent<*, OperationCycle>>()
        val dispatcher = QueryDispatcher<String, String, String>(events, loader, Converter { it },
                QueryEventHandler { _, _, _ -> }, StateRegistry { _, _ -> }, "test")
        // Idled once after construction, so anything the dispatcher posts to the main looper while
        // being set up runs before the first execute.
        ShadowLooper.idleMainLooper()

        dispatcher.execute("a")
        dispatcher.execute("b")
        dispatcher.execute("b")
        // Only a has started, and both b requests wait behind it.
        assertEquals(listOf("a"), started)

        events.propagateEvent(QueryEvent("a", null, OperationCycle.END))
        ShadowLooper.idleMainLooper()
        // Nothing more starts after b ends, so the duplicate b did not run a second time.
        events.propagateEvent(QueryEvent("b", null, OperationCycle.END))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a", "b"), started)
    }
}
