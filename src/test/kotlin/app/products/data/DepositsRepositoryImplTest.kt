/*
 * Checks how stored per-product display options filter and order the deposits held in the Poland
 * session. The helper writes the options under user "u1" into a persistent cache and starts a
 * session repository. It loads three deposits, A, B and C, from JSON into the session's global
 * position and hands the store and the session to DepositsRepositoryImpl. Each test then calls
 * getDeposits with the visible and ordered flags.
 */
package app.products.data

import app.cache2.MapCacheStore
import app.common.time.Timestamped
import app.poland.session.PolandSessionRepositoryFactory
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

@RunWith(RobolectricTestRunner::class)
class DepositsRepositoryImplTest {

    private fun repository(prefs: Map<String, ProductDisplayOptionDTO>): DepositsRepositoryImpl {
        val cache = MapCacheStore()
        cache.putWithDefaultKey(UserPrefMapDTO().apply {
            // The options are keyed by deposit number, so A, B and C must match the numbers in the
            // JSON below.
            put("u1", UserPrefDTO(userId = "u1", pgProductsPref = prefs.toMutableMap()))
        }, PersistentCache(), StoragePolicy.PERSISTENT)
        val store = userSessionStore(cache)
        val session = PolandSessionRepositoryFactory.newRepository(MapCacheStore(), object : Timestamped {
            override val date = Date()
            override val timeMillis = date.time
        })
        // sessionData is read once before updateDorsaVik, the same order every session-backed test
        // here uses.
        session.sessionData
        session.updateDorsaVik {
            // Gson fills only the deposits list; every other part of the global position is left
            // as the JSON leaves it.
            globalPosition = Gson().fromJson(
                "{\"deposits\":[{\"number\":\"A\"},{\"number\":\"B\"},{\"number\":\"C\"}]}", PolandPGDTO::class.java
            )
        }
        return DepositsRepositoryImpl(store, session)
    }

    @Test
    fun `stored options pick the visible or hidden deposits and order them`() {
        val repository = repository(
            mapOf(
                "A" to ProductDisplayOptionDTO(isVisible = false, order = 0),
                "B" to ProductDisplayOptionDTO(order = 2),
                "C" to ProductDisplayOptionDTO(order = 1)
            )
        )

        // A is hidden, B has order 2 and C has order 1, so the visible list sorted by order is C,
        // then B.
        assertEquals(listOf("C", "B"), repository.getDeposits(visible = true, ordered = true).map { it.number })
        // The hidden list holds only A.
        assertEquals(listOf("A"), repository.getDeposits(visible = false, ordered = true).map { it.number })
    }

    @Test
    fun `without stored options every deposit is visible in the session order`() {
        val repository = repository(emptyMap())

        // With no options, every deposit counts as visible and keeps the A, B, C order it has in
        // the session.
        assertEquals(listOf("A", "B", "C"), repository.getDeposits(visible = true, ordered = true).map { it.number })
        // Nothing is hidden, so the hidden list is empty.
        assertEquals(emptyList<String>(), repository.getDeposits(visible = false, ordered = false).map { it.number })
    }
}
