package operation.binding

import android.os.Bundle
import eu.pelravex.android.lifecycle.StateHolder
import eu.pelravex.operations.event.OperationCycle
import eu.pelravex.operations.event.QueryEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace's task operations as TasksConfiguration wires them: a LifecycleOperationCache over the service
 * dispatcher makes one keyed binder per result class; a query is registered, started, answered and ended, started
 * queries survive a saved instance state, and errors, cancel and confirm close the call.
 */
@RunWith(RobolectricTestRunner::class)
class KeyedOperationBinderTest {

    /** The service side: records what the binder asks and keeps the listener to answer later. */
    private class Service : Dispatcher<String, String> {
        val calls = mutableListOf<String>()
        val listeners = mutableMapOf<String, ResultErrorListener<Any?, Any?>>()

        @Suppress("UNCHECKED_CAST")
        override fun <T> dispatch(query: String, type: Class<T>, listener: ResultErrorListener<in T, in String>) {
            calls += "dispatch $query"
            listeners[query] = listener as ResultErrorListener<Any?, Any?>
        }

        override fun <T> dispatchLater(query: String, type: Class<T>, listener: ResultErrorListener<in T, in String>) {
            calls += "later $query"
        }

        override fun <T> unregister(type: Class<T>, query: String) {
            calls += "unregister $query"
        }
    }

    private val service = Service()
    private val events = mutableListOf<String>()
    private val accepted = mutableListOf<String>()

    private fun cache(state: Bundle?): Pair<StateHolder, Operation<String, Int>> {
        val holder = StateHolder(state, "window")
        val cache = LifecycleOperationCache<String, String>(
            service,
            { accepted += it },
            QueryEventHandler<String, String> { error, _, query -> events += "error $error $query" },
            QueryEventHandler<OperationCycle, String> { cycle, _, query -> events += "$cycle $query" },
            holder,
            "orders",
        )
        return holder to cache.provide(Int::class.javaObjectType)
    }

    private fun listener(): QueryEventHandler<Int, String> = QueryEventHandler { result, _, query -> events += "result $result $query" }

    @Test
    fun aQueryIsRegisteredStartedAnsweredAndEnded() {
        val (holder, operation) = cache(null)
        val handle = operation.start("q1", listener())
        assertEquals(listOf("REGISTER q1"), events)
        assertEquals(listOf("later q1"), service.calls)

        handle.execute()
        handle.execute()
        // START is reported once however often the call runs.
        assertEquals(listOf("REGISTER q1", "START q1"), events)
        assertEquals(listOf("later q1", "dispatch q1", "dispatch q1"), service.calls)

        service.listeners.getValue("q1").onResult(42)
        assertEquals(listOf("REGISTER q1", "START q1", "result 42 q1", "END q1"), events)
        // A finished call leaves nothing to save.
        assertNull(Bundle().also { holder.saveTo(it) }.keySet().firstOrNull())
    }

    @Test
    fun aStartedCallSurvivesTheSavedStateAndIsNotStartedAgain() {
        val (holder, operation) = cache(null)
        operation.start("q1", listener()).execute()
        operation.start("q2", listener())
        val saved = Bundle().also { holder.saveTo(it) }

        events.clear()
        val (_, restored) = cache(saved)
        val handle = restored.start("q1", listener())
        handle.execute()
        // Only the started q1 was saved: its restored binding runs again without a second START.
        assertEquals(listOf("REGISTER q1"), events)
        service.listeners.getValue("q1").onResult(7)
        assertEquals(listOf("REGISTER q1", "result 7 q1", "END q1"), events)
    }

    @Test
    fun anErrorEndsTheCallCancelEndsOnlyAStartedOneAndConfirmAcceptsTheQuery() {
        val (_, operation) = cache(null)
        operation.start("q1", listener()).execute()
        service.listeners.getValue("q1").onError("timeout")
        assertEquals(listOf("REGISTER q1", "START q1", "error timeout q1", "END q1"), events)

        events.clear()
        val idle = operation.start("q2", listener())
        idle.cancel()
        assertEquals(listOf("REGISTER q2"), events)

        val running = operation.start("q3", listener())
        running.execute()
        running.confirm()
        assertEquals(listOf("q3"), accepted)
        assertEquals(listOf("REGISTER q2", "REGISTER q3", "START q3", "END q3"), events)
        assertEquals("unregister q3", service.calls.last())
    }
}
