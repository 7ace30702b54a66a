package eu.pelravex.vas.fraudcase

import com.google.android.gms.maps.model.LatLng
import eu.pelravex.vas.context.SimpleContext
import eu.pelravex.vas.location3.FullLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import prefs.PreferenceStore
import storage.SecureStorage

/** Resigning from a purchase clears the counted attempts only where the policy allows resigning. */
class ResignationHelperTest {

    private class MemoryStorage : SecureStorage {
        val values = linkedMapOf<String, String?>()
        override fun save(key: String, value: String?) { values[key] = value }
        override fun saveValue(key: String, value: String?) { values[key] = value }
        override fun get(key: String): String? = values[key]
        override fun getValue(key: String): String? = values[key]
        override fun getStorageKeys(): List<String> = values.keys.toList()
        override fun remove(key: String) { values.remove(key) }
        override fun clear() = values.clear()
    }

    @Test
    fun attemptsAreClearedOnlyWhenResigningIsAllowed() {
        val tracker = AttemptTracker(PreferenceStore(MemoryStorage()))
        val case = FraudCase(SimpleContext("PARKING", emptyList()), FullLocation(LatLng(50.0, 19.9)))
        tracker.registerAttempt(1L, case.contextId, case.town)
        val refused = ResignationHelper.resignIfAllowed(tracker, AttemptPolicy(3, 5, 60, AttemptPolicy.AuthMethod.PARAMS, false), case)
        val countAfterRefusal = tracker.getAttemptsCount(case.contextId, case.town)
        val resigned = ResignationHelper.resignIfAllowed(tracker, AttemptPolicy(3, 5, 60, AttemptPolicy.AuthMethod.PARAMS, true), case)
        assertEquals(listOf<Any>(false, 1, true, 0), listOf(refused, countAfterRefusal, resigned, tracker.getAttemptsCount(case.contextId, case.town)))
    }
}
