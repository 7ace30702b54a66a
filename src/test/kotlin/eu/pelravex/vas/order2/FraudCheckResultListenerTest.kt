/*
 * Drives FraudCheckResultListener with a fake payment screen whose payment order is the field
 * order, so setPaymentOrder replaces what the assertions read. The listener gets a next callback,
 * an error callback that records its argument, an AttemptTracker over in-memory preferences and a
 * limit supplier that returns 12.9.
 */
package eu.pelravex.vas.order2

import com.calnono.flame.testing.fake
import com.dorrebex.android.toolkit.date.currentTimeMock
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.fraudcase.AttemptPolicy
import eu.pelravex.vas.fraudcase.AttemptTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import payment2.PaymentScreen
import prefs.PreferenceStore
import storage.MemoryStorage
import java.util.Calendar

/** Checkout: a PARAMS policy gets the configured purchase limit once no lock stands; a standing lock reports its seconds left. */
class FraudCheckResultListenerTest {

    private val tracker = AttemptTracker(PreferenceStore(MemoryStorage()))
    private val context = SimpleContext("PARKING", emptyList())
    /**
     * The assertions read these back as maxAttempts 3, penaltyTimeInMinutes 5 and
     * maxPurchaseTimeInSeconds 60, with type PARAMS.
     */
    private val policy = AttemptPolicy(3, 5, 60, AttemptPolicy.AuthMethod.PARAMS, false)
    private var order: AttemptPolicy = policy
    private val events = mutableListOf<Any>()
    private val screen = fake<PaymentScreen> { n, a ->
        when (n) {
            "getPaymentOrder" -> order
            "setPaymentOrder" -> { order = a[0] as AttemptPolicy; null }
            "getAppContext" -> context
            else -> null
        }
    }
    private val listener = FraudCheckResultListener({ events.add("next") }, { events.add(it) }, tracker, { 12.9 })

    @After
    fun clearClock() { currentTimeMock = null }

    @Test
    fun unlockedParamsPolicyTakesTheLimitThenGoesOn() {
        listener.onResult(screen)
        assertEquals(listOf<Any>("next"), events)
        // The supplied 12.9 becomes 12 seconds, so the limit is cut down to a whole number, not
        // rounded.
        assertEquals(listOf(12, 3, 5, AttemptPolicy.AuthMethod.PARAMS),
            listOf(order.maxPurchaseTimeInSeconds, order.maxAttempts, order.penaltyTimeInMinutes, order.type))
    }

    @Test
    fun aStandingLockReportsSecondsLeftAndStops() {
        // Three evaluations at 1 000 000 ms use up the 3 attempts. 100 s later, the 5-minute
        // penalty has 300 − 100 = 200 s left, which is reported as 200L, and the order keeps its
        // 60.
        currentTimeMock = Calendar.getInstance().apply { timeInMillis = 1_000_000 }
        repeat(3) { tracker.evaluate(policy, context, null) }
        currentTimeMock = Calendar.getInstance().apply { timeInMillis = 1_100_000 }
        listener.onResult(screen)
        assertEquals(listOf<Any>(200L), events)
        assertEquals(60, order.maxPurchaseTimeInSeconds)
    }
}
