/*
 * LifecycleIntentCaller starts intents through a recording IntentLauncher and routes each result
 * to the handler registered under the call's name. It keeps pending calls in a StateRegistry. The
 * first test saves that state, rebuilds the caller from a restored registry, registers the handler
 * again and delivers a result under the recorded request code. The second test sends the started
 * request through a dispatcher whose only listener is an IntentRequestListener. The handler hears
 * a cancellation.
 */
package app.intent.callers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.events.filter.Predicates
import app.lifecycle4.NamedLifecycleHandler
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.vas.context.ParamSource
import eu.pelravex.vas.intent.IntentRequest
import eu.pelravex.vas.intent.IntentRequestListener
import eu.pelravex.vas.navigation.IntentFactory
import intents.IntentHandlerFactory
import launcher.IntentLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleIntentCallerTest {

    private val started = mutableListOf<Pair<Intent, Int>>()
    private val starter = object : IntentLauncher {
        // The two-argument launch delegates to the one that records, so both overloads are
        // captured.
        override fun launch(intent: Intent, requestCode: Int) = launch(intent, requestCode, null)
        override fun launch(intent: Intent, requestCode: Int, options: Bundle?) { started += intent to requestCode }
    }
    private val screenIntent = Intent("screen")
    private val answers = mutableListOf<Int>()
    /**
     * The handler records only the result code it receives.
     */
    private val handler = IntentHandlerFactory { resultCode, _ -> answers += resultCode }

    /**
     * Every call starts the same screenIntent. The params source returns null for anything asked.
     */
    private fun caller(registry: StateRegistry) =
        LifecycleIntentCaller(starter, registry, ParamSource { null }, IntentFactory { _, _, _ -> screenIntent })

    @Test
    fun aResultArrivingAfterTheScreenIsRecreatedReachesTheHandlerRegisteredAgain() {
        val state = Bundle()
        NamedLifecycleHandler("screen").also { registry ->
            val caller = caller(registry)
            // Two calls are pending when the state is saved, each with its own recorded request
            // code.
            caller.callBasic("other", null, null, handler)
            caller.callBasic("pick", null, null, handler)
            // The pending calls are written to the bundle before the first registry is dropped.
            registry.saveState(state)
        }
        // A new registry restored from that bundle stands in for the recreated screen.
        val restored = NamedLifecycleHandler("screen").apply { restoreState(state) }
        val recreated = caller(restored)
        // The handler must be registered again under "pick" before the result arrives.
        recreated.register("pick", handler)

        // Delivers RESULT_OK under the request code recorded for "pick".
        recreated.launch(started.last().second, Activity.RESULT_OK, null)

        assertSame(screenIntent, started.last().first)
        assertEquals(listOf(Activity.RESULT_OK), answers)
    }

    @Test
    fun aRequestNoScreenCouldTakeIsAnsweredAsCancelled() {
        // This registry ignores everything, since this test never recreates the screen.
        val caller = caller(StateRegistry { _, _ -> })
        val unopened = SimpleEventDispatcher<IntentRequest>()
        unopened.registerListener(Predicates.nonNullTester(), IntentRequestListener(caller))
        caller.callBasic("pick", null, null, handler)

        // The request carries the intent and code the caller started. With only the
        // IntentRequestListener to take it, the handler is answered with RESULT_CANCELED.
        unopened.propagateEvent(IntentRequest(started.single().first, started.single().second))

        assertEquals(listOf(Activity.RESULT_CANCELED), answers)
    }
}
