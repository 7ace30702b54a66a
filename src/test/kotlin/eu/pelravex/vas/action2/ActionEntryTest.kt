/*
 * Drives ActionEntry with a hand-made Screen standing in for the safe cycle, the destroy notifier
 * and the state registry. Two SimpleEventDispatchers act as the operation result and cycle
 * sources. Each test propagates results, starts or destroys the screen, and reads what reached the
 * entry's eventBus as "param:result" strings. The second test moves the first screen's saved state
 * into a second entry with the same tag.
 */
package eu.pelravex.vas.action2

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import eu.pelravex.operations.event.OperationResultEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A screen's action entry (the marketplace's ActionEntry over the toolkit's LifecycleAwareBus): an operation's results
 * reach the screen's listeners only while its safe cycle runs; results that come while it is stopped wait, in order,
 * and are delivered on the next start; waiting results are saved with the screen's state under the entry's tag and
 * delivered by the recreated screen; once the screen is destroyed its entry no longer listens to the operations.
 */
@RunWith(RobolectricTestRunner::class)
class ActionEntryTest {

    /**
     * Keeps plain collections of the registered listeners and savers, so tests fire lifecycle
     * callbacks and collect state by hand.
     */
    private class Screen : SafeCycleNotifier, DestroyNotifier, StateRegistry {
        val cycle = mutableListOf<SafeCycleNotifier.SafeCycleListener>()
        val destroy = mutableListOf<DestroyNotifier.DestroyListener>()
        /**
         * Savers are kept by key in registration order. The cast below lets every saver's state be
         * read as Any?.
         */
        val savers = linkedMapOf<String, StateSaver<Any?>>()
        override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) {
            cycle += listener
        }

        override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) {
            cycle -= listener
        }

        override fun registerOnDestroyListener(listener: DestroyNotifier.DestroyListener) {
            destroy += listener
        }

        override fun unregisterOnDestroyListener(listener: DestroyNotifier.DestroyListener) {
            destroy -= listener
        }

        @Suppress("UNCHECKED_CAST")
        override fun register(key: String, saver: StateSaver<*>) {
            savers[key] = saver as StateSaver<Any?>
        }

        /**
         * Both loops run over a copy, so a listener can unregister itself during the callback
         * without breaking the iteration.
         */
        fun start() = cycle.toList().forEach { it.onSafeCycleStarted() }
        fun stop() = cycle.toList().forEach { it.onSafeCycleStopped() }
    }

    /**
     * Created once per test instance and shared by every entry a test builds, so a second entry
     * hears the same results.
     */
    private val results = SimpleEventDispatcher<OperationResultEvent<String, Int, String, String>>()
    private val cycles = SimpleEventDispatcher<CycleEvent<String, Int>>()

    /**
     * The entry is tagged "pay" and registers the "Pay" operation with a no-op action. Its
     * eventBus listener accepts every event and records it as "param:result".
     */
    private fun entry(screen: Screen, delivered: MutableList<String>) =
        ActionEntry<String, Int, String, String>(screen, screen, "pay", screen).apply {
            register("Pay", ValueAction<Int> { }, results, cycles)
            eventBus.registerListener(AcceptAllFilter.getInstance(), EventListener { delivered += "${it.param}:${it.result}" })
        }

    private fun result(param: Int, value: String) = OperationResultEvent.success<String, Int, String, String>(value, param, "Pay")

    @Test
    fun resultsWaitWhileTheScreenIsStoppedAndComeInOrderOnStart() {
        val screen = Screen()
        val delivered = mutableListOf<String>()
        entry(screen, delivered)

        results.propagateEvent(result(1, "ok"))
        results.propagateEvent(result(2, "ok"))
        // The screen was never started, so both results wait.
        assertEquals(emptyList<String>(), delivered)

        screen.start()
        // Start flushes the waiting results in arrival order; the next result then passes straight
        // through.
        assertEquals(listOf("1:ok", "2:ok"), delivered)
        results.propagateEvent(result(3, "ok"))
        assertEquals(listOf("1:ok", "2:ok", "3:ok"), delivered)
    }

    @Test
    fun waitingResultsTravelWithTheSavedStateAndADestroyedScreenStopsListening() {
        val first = Screen()
        entry(first, mutableListOf())
        results.propagateEvent(result(7, "paid"))
        // Destroy comes while the screen is stopped, so result 7 is still waiting.
        first.destroy.toList().forEach { it.onDestroy() }
        // After destroy the entry no longer listens, so 8 is never queued.
        results.propagateEvent(result(8, "late"))
        val saved = first.savers.mapValues { it.value.onSaveInstanceState() }

        // One saver per bus, each keyed by its prefix followed by the entry tag "pay".
        assertEquals(setOf("ActionEntry.EVENT_BUSpay", "ActionEntry.CYCLE_BUSpay"), saved.keys)
        val second = Screen()
        val delivered = mutableListOf<String>()
        entry(second, delivered)
        // Each saver of the new entry restores the state saved under its own key, before start.
        second.savers.forEach { (key, saver) -> saved[key]?.let { saver.onRestoreInstanceState(it) } }
        second.start()

        assertEquals(listOf("7:paid"), delivered)
    }
}
