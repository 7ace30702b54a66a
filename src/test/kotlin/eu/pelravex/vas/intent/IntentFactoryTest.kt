/*
 * Builds an IntentFactory with a recording launcher and a fixed session context, then starts the
 * products list screen with a LocatedContext payload. It inspects the single recorded intent and
 * its request code. The tests cover when the place id is taken from the session and when the
 * payload's own place id is kept, through both start and startWithCache.
 */
package eu.pelravex.vas.intent

import android.content.Intent
import android.os.Bundle
import eu.pelravex.vas.context.LocatedContext
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.navigation.ActivityScreen
import eu.pelravex.vas.order2.PlaceIdExtra
import launcher.IntentLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentFactoryTest {

    /**
     * Each launch, with or without options, is recorded as an intent and request code pair, and no
     * activity is started.
     */
    private val launched = mutableListOf<Pair<Intent, Int>>()
    private val launcher = object : IntentLauncher {
        override fun launch(intent: Intent, requestCode: Int) { launched.add(intent to requestCode) }
        override fun launch(intent: Intent, requestCode: Int, options: Bundle?) { launched.add(intent to requestCode) }
    }
    private val shop = SimpleContext("shop", listOf("shop"))

    /**
     * The third argument supplies the current session context. The others are null and an identity
     * function.
     */
    private fun factory(session: LocatedContext) = IntentFactory(launcher, null, { session }, { it })

    @Test
    fun startFillsMissingPlaceFromSessionOfSameContextAndLaunchesAsNewTask() {
        // The payload names the same context as the session but has no place id, so the session's
        // place 5 is expected to fill the gap.
        factory(LocatedContext(shop, null, 5L, null)).newBuilderFor(ActivityScreen.PRODUCTS_LIST)
            .withPayload(LocatedContext(shop, null, null, null)).start().call()

        val (intent, code) = launched.single()
        // start must launch with request code 65535 and with exactly the clear-top flag set.
        assertEquals(65535, code)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        // The place id is read back through PlaceIdExtra, and the target screen through
        // InContextActivityCaller.
        assertEquals(5L, PlaceIdExtra.fromIntent(intent))
        assertEquals(ActivityScreen.PRODUCTS_LIST, InContextActivityCaller.getWindow(intent))
    }

    @Test
    fun requestPlaceWinsAndOtherContextSessionIsNotBorrowed() {
        // The session belongs to a different context, so its place 5 must not be copied into the
        // payload.
        factory(LocatedContext(SimpleContext("other", listOf("other")), null, 5L, null))
            .newBuilderFor(ActivityScreen.PRODUCTS_LIST).withPayload(LocatedContext(shop, null, null, null)).startWithCache().call()
        assertEquals(null, PlaceIdExtra.fromIntent(launched.single().first))
        launched.clear()

        // The context matches the session, but the payload already names place 7, which must win
        // over the session's 5.
        factory(LocatedContext(shop, null, 5L, null)).newBuilderFor(ActivityScreen.PRODUCTS_LIST)
            .withPayload(LocatedContext(shop, null, 7L, null)).startWithCache().call()
        assertEquals(7L, PlaceIdExtra.fromIntent(launched.single().first))
    }
}
