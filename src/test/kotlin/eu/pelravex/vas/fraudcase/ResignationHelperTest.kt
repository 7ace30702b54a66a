/*
 * Registers one attempt for a FraudCase, then calls resignIfAllowed with two policies that differ
 * only in their last argument. It checks the return value and the attempt count after each call,
 * reading the count under the case's contextId and town.
 */
package eu.pelravex.vas.fraudcase

import com.google.android.gms.maps.model.LatLng
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.location3.FullLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import prefs.PreferenceStore
import storage.MemoryStorage

/** Resigning from a purchase clears the counted attempts only where the policy allows resigning. */
class ResignationHelperTest {

    @Test
    fun attemptsAreClearedOnlyWhenResigningIsAllowed() {
        val tracker = AttemptTracker(PreferenceStore(MemoryStorage()))
        val case = FraudCase(SimpleContext("PARKING", emptyList()), FullLocation(LatLng(50.0, 19.9)))
        tracker.registerAttempt(1L, case.contextId, case.town)
        val refused = ResignationHelper.resignIfAllowed(tracker, AttemptPolicy(3, 5, 60, AttemptPolicy.AuthMethod.PARAMS, false), case)
        val countAfterRefusal = tracker.getAttemptsCount(case.contextId, case.town)
        val resigned = ResignationHelper.resignIfAllowed(tracker, AttemptPolicy(3, 5, 60, AttemptPolicy.AuthMethod.PARAMS, true), case)
        // Expected in order: refused with the one attempt kept, then resigned with the count back
        // at 0.
        assertEquals(listOf<Any>(false, 1, true, 0), listOf(refused, countAfterRefusal, resigned, tracker.getAttemptsCount(case.contextId, case.town)))
    }
}
