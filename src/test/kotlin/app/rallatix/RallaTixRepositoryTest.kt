/*
 * Checks that RallaTixRepository filters and orders savings accounts by the user's stored display
 * options. The options are written under user "u1" with A hidden and B and C given the orders 2
 * and 1. The Poland session gets three savings numbered nA, nB and nC, whose account ids are A, B
 * and C. The expected results show that options are matched by account id, while the returned
 * items carry the numbers.
 */
package app.rallatix

import app.cache2.MapCacheStore
import app.common.time.Timestamped
import app.poland.session.PolandSessionRepositoryFactory
import app.user.session.defaultSettings
import app.user.session.userSessionStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefMapDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.google.gson.Gson
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quavavio.SelectedOperativeQuavaVioCache

@RunWith(RobolectricTestRunner::class)
class RallaTixRepositoryTest {

    @Test
    fun `stored options filter hidden savings and order the visible ones`() {
        val cache = MapCacheStore()
        cache.putWithDefaultKey(UserPrefMapDTO().apply {
            // Keys are the savings' accountId.id values, not their nA, nB, nC numbers.
            put("u1", UserPrefDTO(userId = "u1", pgProductsPref = mutableMapOf(
                "A" to ProductDisplayOptionDTO(isVisible = false, order = 0),
                "B" to ProductDisplayOptionDTO(order = 2),
                "C" to ProductDisplayOptionDTO(order = 1),
            )))
        }, PersistentCache(), StoragePolicy.PERSISTENT)
        val store = userSessionStore(cache)
        val session = PolandSessionRepositoryFactory.newRepository(MapCacheStore(), object : Timestamped {
            override val date = Date()
            override val timeMillis = date.time
        })
        // sessionData is read before updateDorsaVik, as in the other session-backed tests.
        session.sessionData
        session.updateDorsaVik {
            globalPosition = Gson().fromJson(
                "{\"savings\":[{\"number\":\"nA\",\"accountId\":{\"id\":\"A\"}},{\"number\":\"nB\",\"accountId\":{\"id\":\"B\"}}," +
                    "{\"number\":\"nC\",\"accountId\":{\"id\":\"C\"}}]}", PolandPGDTO::class.java
            )
        }
        // The selected-operative cache gets its own empty store, separate from the preferences
        // cache.
        val repository = RallaTixRepository(store, session, SelectedOperativeQuavaVioCache(MapCacheStore()), defaultSettings)

        // Sorted by option order, C (1) then B (2), with A dropped as hidden.
        assertEquals(listOf("nC", "nB"), repository.getVisibleRallaTix(visible = true).map { it.number })
        // Only the hidden A, returned by its number nA.
        assertEquals(listOf("nA"), repository.getVisibleRallaTix(visible = false).map { it.number })
    }
}
