/*
 * Tests ConnectivityObserver against Robolectric's shadow ConnectivityManager and a real
 * CoreEventBus whose scopes all run unconfined. Screens are bare LifecycleRegistry instances moved
 * to RESUMED by hand. Before each resume, the active network is given a single transport, and
 * afterwards the one registered network callback is driven directly. The events the bus emits are
 * collected in order and compared at the end.
 */
package network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.events6.CoreEvent
import app.events6.OpenedEvent
import app.events6.TimeoutEvent
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.presentation.event.CoreEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app's connectivity events (online is TimeoutEvent, offline OpenedEvent, as the parked ConnectivityAlertManager
 * reads them): each resume of an observed screen tells whether the active network has a counted transport (Wi-Fi,
 * cellular, ethernet, Bluetooth; a VPN-only one does not count); the default network's callback, registered once
 * whatever the number of screens, tells when it comes and goes.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectivityObserverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Replaces the active network's capabilities with a set holding just this transport, so the
     * next resume reads it.
     */
    private fun activeNetworkHasTransport(transport: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /**
     * createUnsafe skips the main-thread check, so the test can set states directly. The owner's
     * lifecycle property throws, so only the registry itself is used.
     */
    private fun screen(): LifecycleRegistry = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = error("unused")
    })

    @Test
    fun resumesAndTheDefaultNetworkCallbackTellWhetherTheAppIsOnline() {
        // With Unconfined, the collector runs right away in the caller's thread, so each event is
        // already in the list when the next step runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // One scope backs all three of the bus's scopes; the lifecycle owner and the empty set
        // only fill its remaining parameters.
        val bus = CoreEventBus(
            object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
            object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this) },
            emptySet(),
        )
        val events = mutableListOf<CoreEvent>()
        // The collector is attached before the observer is created, so it is already listening
        // when the first event is emitted.
        bus.sharedEventFlow.onEach { events += it }.launchIn(scope)
        val observer = ConnectivityObserver(context, bus)
        val first = screen()
        val second = screen()
        observer.observe(first)
        observer.observe(second)
        assertEquals(1, shadowOf(connectivityManager).networkCallbacks.size)

        // Cellular is a counted transport, so the first resume emits TimeoutEvent, the online
        // event.
        activeNetworkHasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        first.currentState = Lifecycle.State.RESUMED
        // A VPN alone does not count, so the second resume emits OpenedEvent, the offline event.
        activeNetworkHasTransport(NetworkCapabilities.TRANSPORT_VPN)
        second.currentState = Lifecycle.State.RESUMED
        val callback = shadowOf(connectivityManager).networkCallbacks.single()
        // Losing the default network emits OpenedEvent.
        callback.onLost(connectivityManager.activeNetwork!!)
        // Its return emits TimeoutEvent, so the expected list follows resume, resume, lost,
        // available.
        callback.onAvailable(connectivityManager.activeNetwork!!)

        assertEquals(listOf(TimeoutEvent, OpenedEvent, OpenedEvent, TimeoutEvent), events)
        // Cancelling the scope stops the launchIn collector, so it does not outlive the test.
        scope.cancel()
    }
}
