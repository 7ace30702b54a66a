/*
 * Checks RuleChecks.isDueSoon for a PARKING fraud case at one location. Attempts are registered
 * with an AttemptTracker whose preferences live in memory, and the result is read after one and
 * after two attempts.
 */
package eu.pelravex.vas.dialogs

import com.google.android.gms.maps.model.LatLng
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.fraudcase.AttemptPolicy
import eu.pelravex.vas.fraudcase.AttemptTracker
import eu.pelravex.vas.fraudcase.FraudCase
import eu.pelravex.vas.location3.FullLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import prefs.PreferenceStore
import storage.MemoryStorage

/** The purchase warning: the attempt in progress is the last one the policy allows; a policy that allows resigning never warns. */
class RuleChecksTest {

    @Test
    fun theLastAllowedAttemptIsDueSoonUnlessResigningIsAllowed() {
        val tracker = AttemptTracker(PreferenceStore(MemoryStorage()))
        val case = FraudCase(SimpleContext("PARKING", emptyList()), FullLocation(LatLng(50.0, 19.9)))
        // The two policies in this test differ only in their last flag, which is false here and
        // true in the final call.
        val policy = AttemptPolicy(3, 5, 60, AttemptPolicy.AuthMethod.PARAMS, false)
        tracker.registerAttempt(1L, case.contextId, case.town)
        // After one registered attempt, the policy gives no warning.
        val afterOne = RuleChecks.isDueSoon(true, policy, tracker, case)
        tracker.registerAttempt(2L, case.contextId, case.town)
        // After a second attempt, this policy warns. The policy with its last flag true gives no
        // warning for the same tracker state.
        assertEquals(listOf(false, true, false), listOf(afterOne, RuleChecks.isDueSoon(true, policy, tracker, case),
            RuleChecks.isDueSoon(true, AttemptPolicy(3, 5, 60, AttemptPolicy.AuthMethod.PARAMS, true), tracker, case)))
    }
}
