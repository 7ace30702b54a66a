/*
 * Runs ScopedEventFactory with a fake provider whose operation answers at once when started, and
 * with a SimpleEventDispatcher that carries QueryEvents. A result goes through the overridable
 * dispatch before it reaches the caller's handler. A propagated event reaches the factory's own
 * handler only when it concerns the started query and passes the filter.
 */
package eu.pelravex.vas.query

import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.operations.event.QueryEvent
import eu.pelravex.operations.event.QueryEventHandler
import operation.binding.Operation
import operation.binding.OperationHandle
import operation.binding.OperationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScopedEventFactoryTest {

    @Test
    fun `results go through dispatch and accepted events of the query reach the handler`() {
        // A single list records calls from dispatch, the result handler and the event handler, so
        // the one assertion checks their order as well as their content.
        val seen = mutableListOf<String>()
        val events = SimpleEventDispatcher<QueryEvent<String, String>>()
        val handle = object : OperationHandle {
            override fun execute() {}
            override fun cancel() {}
            override fun confirm() {}
        }
        // Each provided operation calls its listener synchronously inside start with "result of "
        // plus the query, then returns the shared handle. The unchecked cast holds because the
        // test asks for String results.
        val provider = object : OperationProvider<String, Any> {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> provide(resultType: Class<T>) = object : Operation<String, T> {
                override fun <Q : String> start(q: Q, listener: QueryEventHandler<in T, in Q>): OperationHandle {
                    listener.handle("result of $q" as T, handle, q)
                    return handle
                }
            }
        }
        // The filter accepts only the event value "failure"; the handler given here is the one
        // that receives accepted events.
        val factory = object : ScopedEventFactory<String, Any, String>(EventFilter { it == "failure" },
                QueryEventHandler { e, _, q -> seen += "event $e for $q" }, HandlerCache(events, provider)) {
            // The override records "dispatch" and then calls super, so the expected list shows
            // dispatch running before the result reaches the target.
            override fun <T : Any, Q1 : String> dispatch(result: T, emitter: OperationHandle, param: Q1,
                                                        target: QueryEventHandler<in T, in Q1>) {
                seen += "dispatch"
                super.dispatch(result, emitter, param, target)
            }
        }

        factory.provide(String::class.java).start("q1", QueryEventHandler { r, _, _ -> seen += r })
        // Of the three events, only this one matches both the started query "q1" and the filter.
        // "progress" fails the filter and the later "failure" concerns "q2", so neither adds
        // anything to seen.
        events.propagateEvent(QueryEvent("q1", handle, "failure"))
        events.propagateEvent(QueryEvent("q1", handle, "progress"))
        events.propagateEvent(QueryEvent("q2", handle, "failure"))

        assertEquals(listOf("dispatch", "result of q1", "event failure for q1"), seen)
    }
}
