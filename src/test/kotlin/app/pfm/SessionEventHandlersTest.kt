/*
 * Wires two real listeners into a core event bus that runs on an unconfined coroutine scope with a
 * resumed lifecycle. The test triggers events and drains the main looper after each step before
 * checking the effects.
 */
package app.pfm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.cyrerix.ZensaBexBroadcastEventHandler
import app.events6.ClosedEvent
import app.events6.StartedEvent
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.presentation.event.CoreEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pfm.signal.PfmProductStore
import terminate.AppTerminator

/**
 * The session's events as the app's core event bus hands them to its handlers: a started session sets the personal
 * finance products back to idle, and a closed one broadcasts the terminate action that ends a video consultation
 * still running; each handler ignores the other's event.
 */
@RunWith(RobolectricTestRunner::class)
class SessionEventHandlersTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Unconfined runs coroutines in the calling thread until their first suspension, which keeps
     * the bus work inline with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Collects the action of every broadcast the registered receiver gets.
     */
    private val terminations = mutableListOf<String?>()

    /**
     * Cancelling the scope after each test ends any coroutines still running in it, so none
     * outlive the test.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aStartedSessionIdlesThePfmProductsAndAClosedOneTerminatesTheConsultation() {
        // Registering on the application context lets the test see the terminate broadcast from
        // outside the terminator.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { terminations += intent.action }
        }, IntentFilter(AppTerminator.ACTION_TERMINATE))
        val pfm = PfmProductStore()
        val owner = object : LifecycleOwner {
            // createUnsafe skips LifecycleRegistry's main-thread check. The state is set straight
            // to RESUMED, so the owner is active from the start.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // All three scopes the provider hands out are the same unconfined scope.
        val bus = CoreEventBus(
            object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
            owner,
            setOf(PfmProcessEventListener(pfm), ZensaBexBroadcastEventHandler(AppTerminator(), app)),
        )
        bus.init()
        // Idling the main looper runs anything init posted there; before any event the products
        // are not idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pfm.isIdle())

        bus.trigger(StartedEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pfm.isIdle())
        // The started event idles the products but sends no broadcast.
        assertEquals(emptyList<String?>(), terminations)

        bus.trigger(ClosedEvent)
        // Under Robolectric the broadcast reaches the receiver through the main looper, so the
        // looper is idled before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>(AppTerminator.ACTION_TERMINATE), terminations)
    }
}
