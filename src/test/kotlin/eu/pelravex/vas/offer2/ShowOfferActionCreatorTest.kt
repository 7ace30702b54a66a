/*
 * Runs a ShowOfferAction through the action that ShowOfferActionCreator builds, with a launcher
 * that only records intents. It then fires the completed and failed dispatchers, first with an
 * unrelated intent and then with the launched one. The callback records "done" or "failed", so the
 * list shows which events reached it.
 */
package eu.pelravex.vas.offer2

import android.content.Intent
import android.os.Bundle
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.vas.context.LocatedContext
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.intent.IntentFactory
import eu.pelravex.vas.intent.IntentRequest
import eu.pelravex.vas.navigation.ActivityScreen
import launcher.IntentLauncher
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server "show offer" action opens the offer screen with the action on the intent; only that call's completion and failure come back to it. */
@RunWith(RobolectricTestRunner::class)
class ShowOfferActionCreatorTest {

    @Test
    fun theOfferScreenOpensWithTheActionAndOnlyItsOwnOutcomesReturn() {
        val launched = mutableListOf<Intent>()
        // Both launch overloads record the intent, so the test does not depend on which one
        // IntentFactory calls.
        val launcher = object : IntentLauncher {
            override fun launch(intent: Intent, requestCode: Int) { launched += intent }
            override fun launch(intent: Intent, requestCode: Int, options: Bundle?) { launched += intent }
        }
        val shop = LocatedContext(SimpleContext("shop", listOf("shop")), null, null, null)
        val completed = SimpleEventDispatcher<IntentRequest>()
        val failed = SimpleEventDispatcher<IntentRequest>()
        val seen = mutableListOf<String>()
        val callback = object : ResultErrorListener<Any?, Any?> {
            override fun onResult(result: Any?) { seen += "done" }
            override fun onError(error: Any?) { seen += "failed" }
        }

        // IntentFactory gets the shop as its context source and a last lambda that returns its
        // argument unchanged; createAction gets request code 2.
        ShowOfferActionCreator(IntentFactory(launcher, null, { shop }, { it }), completed, failed)
            .createAction(callback, 2).execute(ShowOfferAction(shop, "tickets", "bus", mutableMapOf<String, Any>("zone" to "A")))

        val intent = launched.single()
        assertEquals(ActivityScreen.OFFER, intent.getParcelableExtra<ActivityScreen>("InContextActivityCaller.REQUESTED_ACTIVITY_WINDOW"))
        assertEquals("tickets", ShowOfferManipulator.fromIntent(intent).offerCode)
        // An IntentRequest with a fresh Intent is not the launched one, so the callback ignores
        // it; the next two requests carry the launched intent and give "done", then "failed".
        completed.propagateEvent(IntentRequest(Intent(), 0))
        completed.propagateEvent(IntentRequest(intent, 0))
        failed.propagateEvent(IntentRequest(intent, 0))
        assertEquals(listOf("done", "failed"), seen)
    }
}
