package app.debounce

import app.lifecycle5.Lifecycle2
import com.calnono.flame.testing.fake
import com.dorrebex.android.logic.event.EventListener
import com.dorrebex.android.logic.event.EventSource
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The marketplace screens' progress switcher (the parked BaseDynamicFragment / BaseAppComponentHelper build it over their
 * progress view): the progress shows with the first running request and hides when the last one ends; a paused screen
 * hides it and shows it again on resume while requests still run, until the screen's event pipe has delivered something;
 * a count restored from the saved state shows the progress again at the next start.
 */
class LifecycleListenerTest {

    private val seen = mutableListOf<String>()
    private val progress = fake<Lifecycle2> { n, _ -> seen += n; Unit }
    private var safeCycle: SafeCycleNotifier.SafeCycleListener? = null
    private val notifier = fake<SafeCycleNotifier> { n, a -> check(n == "registerListener"); safeCycle = a[0] as SafeCycleNotifier.SafeCycleListener; Unit }
    private val saved = mutableMapOf<String, StateSaver<*>>()
    private val registry = fake<StateRegistry> { _, a -> saved[a[0] as String] = a[1] as StateSaver<*>; Unit }
    private var events: EventListener<Any?>? = null
    @Suppress("UNCHECKED_CAST")
    private val pipe = fake<EventSource<Any>> { _, a -> events = a[1] as EventListener<Any?>; Unit }

    @Test
    fun theProgressFollowsTheRunningRequestsAndTheScreensSafeCycle() {
        val switcher = LifecycleListener(progress, notifier, registry, "content", pipe)
        switcher.start()
        switcher.start()
        switcher.stop()
        assertEquals(listOf("start"), seen)
        safeCycle!!.onSafeCycleStopped()
        safeCycle!!.onSafeCycleStarted()
        switcher.stop()
        assertEquals(listOf("start", "stop", "start", "stop"), seen)

        seen.clear()
        switcher.start()
        events!!.onEvent("loaded")
        safeCycle!!.onSafeCycleStopped()
        safeCycle!!.onSafeCycleStarted()
        assertEquals(listOf("start", "start"), seen)
    }

    @Test
    fun aCountRestoredFromTheSavedStateShowsTheProgressAtTheNextStart() {
        LifecycleListener(progress, notifier, registry, "content", pipe)
        @Suppress("UNCHECKED_CAST")
        val state = saved.getValue("app.debounce.LifecycleListenercontent") as StateSaver<AtomicInteger>
        state.onRestoreInstanceState(AtomicInteger(1))
        safeCycle!!.onSafeCycleStarted()
        assertEquals(listOf("start"), seen)
        assertEquals(1, state.onSaveInstanceState().get())
    }
}
