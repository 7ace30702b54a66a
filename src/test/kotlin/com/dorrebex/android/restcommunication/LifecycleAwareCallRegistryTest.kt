package com.dorrebex.android.restcommunication

import androidx.fragment.app.FragmentActivity
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.createLifecycleNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The toolkit's REST call registry as the operation factories build it for a screen (RetrofitOperationFactories):
 * a call's answer reaches the screen's subscriber only while the screen is in its safe cycle (the newest one is kept
 * while it is paused), a cancelled call is cancelled and its late answer dropped, and an answer that arrives while the
 * screen is recreated reaches the next screen under the same key until the screen finishes.
 */
@RunWith(RobolectricTestRunner::class)
class LifecycleAwareCallRegistryTest {

    /** Runs nothing itself: keeps each call's answer callback, as an asynchronous Retrofit call would. */
    private class PendingCalls : UnsafeExecutor<String, String> {
        val answers = LinkedHashMap<String, (String) -> Unit>()
        override fun execute(call: String, action: (String) -> Unit) { answers[call] = action }
    }

    private val calls = PendingCalls()
    private val cache = SimpleNonLifecycledCache<String>()
    private val finished = SimpleEventDispatcher<Unit>()
    private val cancelled = mutableListOf<String>()

    private fun screen(): Pair<ActivityController<FragmentActivity>, LifecycleAwareCallRegistry<String, String, String, String>> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val notifier = controller.get().createLifecycleNotifier()
        val registry = LifecycleAwareCallRegistry<String, String, String, String>(calls, SimpleSafeLifecycleNotifier(notifier),
            notifier, finished, "accounts-screen", cache) { cancelled += it }
        return controller to registry
    }

    @Test
    fun answersWaitWhileTheScreenIsPausedAndOnlyTheNewestIsDelivered() {
        val (controller, registry) = screen()
        val received = mutableListOf<String>()
        registry.subscribe("load") { received += it }
        registry.execute("load", "GET /accounts")
        controller.start().resume()

        calls.answers["GET /accounts"]!!("accounts v1")
        assertEquals(listOf("accounts v1"), received)

        controller.pause()
        calls.answers["GET /accounts"]!!("accounts v2")
        calls.answers["GET /accounts"]!!("accounts v3")
        assertEquals(listOf("accounts v1"), received)

        controller.resume()
        assertEquals(listOf("accounts v1", "accounts v3"), received)
    }

    @Test
    fun aCancelledCallIsCancelledAndItsLateAnswerDropped() {
        val (controller, registry) = screen()
        controller.start().resume()
        val received = mutableListOf<String>()
        registry.subscribe("load") { received += it }
        registry.execute("load", "GET /accounts")

        registry.cancel("load")
        calls.answers["GET /accounts"]!!("late")

        assertEquals(listOf("GET /accounts"), cancelled)
        assertTrue(received.isEmpty())
        // The subscriber stays for the next call under the tag.
        registry.execute("load", "GET /accounts?again")
        calls.answers["GET /accounts?again"]!!("fresh")
        assertEquals(listOf("fresh"), received)
    }

    @Test
    fun anAnswerDuringRecreationReachesTheNextScreenUntilTheScreenFinishes() {
        val (first, firstRegistry) = screen()
        first.start().resume()
        firstRegistry.subscribe("load") { throw AssertionError("the destroyed screen must not get answers") }
        firstRegistry.execute("load", "GET /accounts")
        first.pause().stop().destroy()

        calls.answers["GET /accounts"]!!("accounts")

        val (second, secondRegistry) = screen()
        val received = mutableListOf<String>()
        secondRegistry.subscribe("load") { received += it }
        second.start().resume()
        assertEquals(listOf("accounts"), received)

        finished.propagateEvent(Unit)
        assertFalse(cache.nonLifecycledObjects.containsKey("accounts-screen"))
    }
}
