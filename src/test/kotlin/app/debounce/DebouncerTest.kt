package app.debounce

import android.os.Looper
import app.lifecycle5.Lifecycle2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The delayed start: the wrapped lifecycle starts only once the delay has passed on the main looper; a stop inside
 * the delay cancels the pending start and never reaches the wrapped lifecycle, a stop after it is handed on.
 */
@RunWith(RobolectricTestRunner::class)
class DebouncerTest {
    private val calls = mutableListOf<String>()
    private val delegate = object : Lifecycle2 {
        override fun start() { calls += "start" }
        override fun stop() { calls += "stop" }
    }
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun theStartIsHandedOnAfterTheDelayAndAStopAfterIt() {
        val debouncer = Debouncer(delegate, 500L)
        debouncer.start()
        looper.idleFor(Duration.ofMillis(499))
        assertEquals(emptyList<String>(), calls)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("start"), calls)
        debouncer.stop()
        assertEquals(listOf("start", "stop"), calls)
    }

    @Test
    fun aStopWithinTheDelayCancelsEveryPendingStart() {
        val debouncer = Debouncer(delegate)
        debouncer.start()
        debouncer.start()
        looper.idleFor(Duration.ofMillis(200))
        debouncer.stop()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(emptyList<String>(), calls)
    }
}
