/*
 * Runs ReceiverRegistry against the real LocalBroadcastManager with a fake screen. The screen
 * forwards start and stop to whatever cycle listeners the registry bound. The test tracks which
 * numbered broadcast reaches which listener across stop, save, unregister and restore.
 */
package app.broadcast

import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.logic.event.EventListener
import eu.pelravex.android.lifecycle.DestroyNotifier
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace screens' local broadcasts (ReceiverRegistry, as RetainedExecutorFragment hands it out): a broadcast
 * that arrives while the screen is stopped waits and is delivered once the screen is started again; what still waits
 * is saved with the screen's state and delivered to the listener registered after the restore; after unregister
 * nothing arrives.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiverRegistryTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val filter = IntentFilter("STATUS")

    /**
     * Calls every bound cycle listener on start and stop. Destroy listeners are dropped, so no
     * destroy event ever reaches the registry.
     */
    private class Screen : SafeCycleNotifier, DestroyNotifier {
        val cycle = mutableListOf<SafeCycleNotifier.SafeCycleListener>()
        override fun registerListener(listener: SafeCycleNotifier.SafeCycleListener) { cycle += listener }
        override fun unregisterListener(listener: SafeCycleNotifier.SafeCycleListener) { cycle -= listener }
        override fun registerOnDestroyListener(listener: DestroyNotifier.DestroyListener) {}
        override fun unregisterOnDestroyListener(listener: DestroyNotifier.DestroyListener) {}
        fun start() = cycle.forEach { it.onSafeCycleStarted() }
        fun stop() = cycle.forEach { it.onSafeCycleStopped() }
    }

    /**
     * sendBroadcastSync delivers before it returns, so each assertion can follow its send
     * directly.
     */
    private fun send(n: Int) = LocalBroadcastManager.getInstance(context).sendBroadcastSync(Intent("STATUS").putExtra("n", n))

    /**
     * Each registry gets a no-op StateRegistry and is bound to the given screen before any
     * listener registers.
     */
    private fun registry(screen: Screen): ReceiverRegistry =
        ReceiverRegistry(context, StateRegistry { _, _ -> }, "broadcasts").also { it.bindLifecycle(screen, screen) }

    @Test
    fun broadcastsWaitWhileTheScreenIsStoppedAndSurviveItsSavedState() {
        val got = mutableListOf<Int>()
        val screen = Screen()
        val registry = registry(screen)
        registry.register("status", EventListener<Intent> { got += it.getIntExtra("n", -1) }, filter)

        // The screen has not started yet, so broadcast 1 waits until start.
        send(1)
        assertEquals(emptyList<Int>(), got)
        screen.start()
        send(2)
        assertEquals(listOf(1, 2), got)

        screen.stop()
        send(3)
        // Broadcast 3 arrived while the screen was stopped, so it is still waiting when the state
        // is saved.
        val saved = registry.onSaveInstanceState()
        registry.unregisterAll()
        // After unregisterAll, broadcast 4 is neither delivered nor kept: it never shows up in
        // either list.
        send(4)
        assertEquals(listOf(1, 2), got)

        val restoredScreen = Screen()
        val restored = registry(restoredScreen)
        restored.onRestoreInstanceState(saved)
        val gotAfterRestore = mutableListOf<Int>()
        restored.register("status", EventListener<Intent> { gotAfterRestore += it.getIntExtra("n", -1) }, filter)
        restoredScreen.start()
        send(5)
        restored.unregister("status")
        send(6)
        // Broadcast 3 comes from the restored state once the new screen starts. Broadcast 6 was
        // sent after unregister and does not arrive.
        assertEquals(listOf(3, 5), gotAfterRestore)
    }
}
