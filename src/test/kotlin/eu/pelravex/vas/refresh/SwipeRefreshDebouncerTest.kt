/*
 * Uses a 1000 ms delay and a SwipeRefreshLayout that starts out refreshing, and passes time by
 * idling Robolectric's main looper. The fake SafeCycleNotifier keeps registered listeners in a
 * list so the test can fire the stop callback itself.
 */
package eu.pelravex.vas.refresh

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwipeRefreshDebouncerTest {

    private val listeners = mutableListOf<SafeCycleNotifier.SafeCycleListener>()
    private val notifier = object : SafeCycleNotifier {
        override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) { listeners.add(listener) }
        override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) { listeners.remove(listener) }
    }
    /**
     * Starts refreshing so the tests can see the moment the debouncer turns the spinner off.
     */
    private val layout = SwipeRefreshLayout(ApplicationProvider.getApplicationContext()).apply { isRefreshing = true }

    /**
     * Runs the main-looper tasks that fall due within the given number of milliseconds.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun spinnerEndsOnlyAfterTheDelayPassesWithoutANewEvent() {
        val debouncer = SwipeRefreshDebouncer(null, notifier, 1000)
        debouncer.onEvent(layout)
        idle(600)
        // The second event at 600 ms restarts the wait. At 1200 ms only 600 ms have passed since
        // it, so the spinner still shows; by 1700 ms the full 1000 ms are past and it stops.
        debouncer.onEvent(layout)
        idle(600)
        assertTrue(layout.isRefreshing)
        idle(500)
        assertFalse(layout.isRefreshing)
    }

    @Test
    fun cycleStopEndsThePendingSpinnerAtOnce() {
        SwipeRefreshDebouncer(null, notifier, 1000).onEvent(layout)
        // Calling every registered listener's stop callback turns the spinner off without
        // advancing the looper.
        listeners.forEach { it.onSafeCycleStopped() }
        assertFalse(layout.isRefreshing)
    }
}
