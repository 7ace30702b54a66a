/*
 * Checks that PendingParamsExecutor starts each parameter through its action and remembers it. A
 * result is forwarded only for a remembered parameter of the registered operation type, and only
 * once. Saving and restoring state carries the remembered parameters to a new executor.
 */
package eu.pelravex.vas.action2

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.operations.event.OperationResultEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class PendingParamsExecutorTest {

    private val started = mutableListOf<String>()
    private val forwarded = mutableListOf<String>()
    private val source = SimpleEventDispatcher<OperationResultEvent<String, String, String, String>>()

    private fun executor() = PendingParamsExecutor<String, String, String, String>(
        ValueAction { started.add(it) }, EventListener { forwarded.add("${it.type}:${it.param}") })

    private fun result(type: String, param: String) = OperationResultEvent<String, String, String, String>(type, param, "ok", null, true)

    @Test
    fun forwardsOneResultPerStartedParamOfItsOperation() {
        val executor = executor()
        executor.register("LOAD", StateRegistry { _, _ -> }, source, "k")
        executor.execute("a")
        // "b" was never started, so this result is dropped.
        source.propagateEvent(result("LOAD", "b"))
        // SAVE is another operation type, so this is dropped even though "a" is pending.
        source.propagateEvent(result("SAVE", "a"))
        source.propagateEvent(result("LOAD", "a"))
        // The first LOAD result consumed "a", so this repeat is dropped.
        source.propagateEvent(result("LOAD", "a"))
        assertEquals(listOf("a"), started)
        assertEquals(listOf("LOAD:a"), forwarded)
    }

    @Test
    fun restoredStateStillForwardsTheSavedParam() {
        val first = executor()
        // Executed before any register(), so only the saved state links "a" to the restored
        // executor.
        first.execute("a")
        val restored = executor()
        restored.onRestoreInstanceState(first.onSaveInstanceState())
        restored.register("LOAD", StateRegistry { _, _ -> }, source, "k")
        source.propagateEvent(result("LOAD", "a"))
        assertEquals(listOf("LOAD:a"), forwarded)
    }
}
