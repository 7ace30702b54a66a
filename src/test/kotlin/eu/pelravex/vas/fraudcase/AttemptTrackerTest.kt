/*
 * Drives AttemptTracker with a pinned clock and an in-memory PreferenceStore, then reads back the
 * stored lock flag, the count and the times. With this policy, three attempts at second 1000 lock
 * purchases until second 1300, 300 seconds later. An attempt at second 2301, 301 seconds after the
 * earlier ones, no longer counts them.
 */
package eu.pelravex.vas.fraudcase

import com.dorrebex.android.toolkit.date.currentTimeMock
import eu.pelravex.vas.context.SimpleContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import prefs.PreferenceStore
import storage.MemoryStorage
import java.util.Calendar

/**
 * The purchase-attempt lock: the attempt that reaches the policy's maximum locks purchases for the
 * penalty time; an attempt after a quiet penalty window starts counting again.
 */
class AttemptTrackerTest {

    private val store = PreferenceStore(MemoryStorage())
    private val tracker = AttemptTracker(store)
    private val context = SimpleContext("C1", emptyList())
    private val policy = AttemptPolicy(3, 5, 60, null, false)

    /**
     * Pins the current time to the given second, so the stored times read back as whole seconds.
     * clearClock undoes this after each test.
     */
    private fun at(seconds: Long) {
        currentTimeMock = Calendar.getInstance().apply { timeInMillis = seconds * 1000 }
    }

    @After
    fun clearClock() {
        currentTimeMock = null
    }

    @Test
    fun theAttemptReachingTheMaximumLocksForThePenaltyTime() {
        at(1000)
        tracker.evaluate(policy, context, null)
        tracker.evaluate(policy, context, null)
        assertEquals(2, tracker.getAttemptsCount(context, null))
        // The flag is read with default true, so a false result shows it was stored as false and
        // not merely left absent.
        assertFalse(store.getBoolean("C1__is_fraud_detected", true))

        tracker.evaluate(policy, context, null)

        assertTrue(store.getBoolean("C1__is_fraud_detected", false))
        // The lock runs from 1000 to 1300, and locking also clears the count and the last attempt
        // time.
        assertEquals(1300L, tracker.getNextAvailableTime(context, null))
        assertEquals(0, tracker.getAttemptsCount(context, null))
        assertNull(tracker.getLastAttemptTime(context, null))
    }

    @Test
    fun anAttemptAfterTheQuietPenaltyWindowStartsCountingAgain() {
        at(1000)
        tracker.evaluate(policy, context, null)
        tracker.evaluate(policy, context, null)
        at(1300)
        tracker.evaluate(policy, context, null)
        // exactly at the window's end the earlier attempts still count: the third one locks
        assertTrue(store.getBoolean("C1__is_fraud_detected", false))

        tracker.reset(context, null)
        at(2000)
        tracker.evaluate(policy, context, null)
        tracker.evaluate(policy, context, null)
        // One second past the 300-second window after the attempts at 2000, the earlier two no
        // longer count, and this attempt starts a new run of one.
        at(2301)
        tracker.evaluate(policy, context, null)
        assertEquals(1, tracker.getAttemptsCount(context, null))
        assertEquals(2301L, tracker.getLastAttemptTime(context, null))
        assertFalse(store.getBoolean("C1__is_fraud_detected", true))
    }
}
