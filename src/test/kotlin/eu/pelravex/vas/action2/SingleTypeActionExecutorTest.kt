/*
 * Drives a SingleTypeActionExecutor whose collaborators are lambdas writing to one shared log, so
 * one assertion checks the order of creations, cycle events, runs and results. Each created
 * action's ResultErrorListener is kept by id so the test can finish actions by hand. The fake
 * StateRegistry hands over the executor's saver, so its saved state can be read at the end.
 */
package eu.pelravex.vas.action2

import com.calnono.flame.testing.fake
import com.dorrebex.android.base.interfaces.EqualityChecker
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventPropagator
import com.dorrebex.android.parcel.ParcelQueue
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import eu.pelravex.operations.event.OperationResultEvent
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test

/** The marketplace's one-kind action runner: one running action per equal parameter, results reported with their parameter, finished actions reused. */
class SingleTypeActionExecutorTest {

    private val log = mutableListOf<String>()
    /**
     * Filled by the creator under the id it is given; the log shows ids 1 and 2 for the first two
     * creations.
     */
    private val listeners = mutableMapOf<Int, ResultErrorListener<in String, in String>>()
    private var saver: StateSaver<ParcelQueue>? = null

    /**
     * The cast below takes the second argument of the registry call as the executor's saver.
     */
    @Suppress("UNCHECKED_CAST")
    private val executor = SingleTypeActionExecutor<String, String, String, String>(
        WindowActionCreator<String, String, String> { callback, id ->
            listeners[id] = callback
            log += "created $id"
            ValueAction<String> { log += "run $id with $it" }
        },
        EventPropagator<OperationResultEvent<String, String, String, String>> { e ->
            log += if (e.isSuccessful) "result ${e.result}" else "error ${e.error}"
        },
        "topup",
        EventPropagator<CycleEvent<String, String>> { e -> log += "${e.cycle} ${e.param}" },
        EqualityChecker<String> { a, b -> a == b },
        fake<StateRegistry> { _, a -> saver = a[1] as StateSaver<ParcelQueue>; null },
        "k")

    @Test
    fun equalParametersRunOnceAndAFinishedActionIsReused() {
        executor.execute("a")
        // A second "a" while the first one is still running adds nothing to the log.
        executor.execute("a")
        executor.execute("b")
        listeners[1]!!.onResult("paid a")
        // Action 1 has already finished, so "c" runs on it: the log shows "run 1 with c" and no
        // new creation.
        executor.execute("c")
        listeners[2]!!.onError("refused b")

        assertEquals(listOf("REGISTER null",
            "created 1", "REGISTER a", "START a", "run 1 with a",
            "created 2", "REGISTER b", "START b", "run 2 with b",
            "result paid a", "END a",
            "START c", "run 1 with c",
            "error refused b", "END b"), log)
        val state = saver!!.onSaveInstanceState()
        assertEquals(2, state.poll<Int>())
        assertEquals(1, state.poll<List<*>>().size)
    }
}
