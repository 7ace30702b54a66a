/*
 * Checks the same option-driven filtering for investment funds. User "u1"'s stored options mark
 * fund A hidden and give B and C the orders 2 and 1. The Poland session is loaded with funds A, B
 * and C from JSON, and InvestmentsRepositoryImpl combines the two through getInvestment.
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
class InvestmentsRepositoryImplTest {

    @Test
    fun `stored options pick the visible or hidden funds and order them`() {
        val cache = MapCacheStore()
        cache.putWithDefaultKey(UserPrefMapDTO().apply {
            // The options are keyed by fund number, matching the numbers in the JSON below.
            put("u1", UserPrefDTO(userId = "u1", pgProductsPref = mutableMapOf(
                "A" to ProductDisplayOptionDTO(isVisible = false, order = 0),
                "B" to ProductDisplayOptionDTO(order = 2),
                "C" to ProductDisplayOptionDTO(order = 1)
            )))
        }, PersistentCache(), StoragePolicy.PERSISTENT)
        val session = PolandSessionRepositoryFactory.newRepository(MapCacheStore(), object : Timestamped {
            override val date = Date()
            override val timeMillis = date.time
        })
        // sessionData is read before updateDorsaVik, as in the other session-backed tests.
        session.sessionData
        session.updateDorsaVik {
            // Only investmentFunds is filled.
            globalPosition = Gson().fromJson(
                "{\"investmentFunds\":[{\"number\":\"A\"},{\"number\":\"B\"},{\"number\":\"C\"}]}", PolandPGDTO::class.java
            )
        }
        val repository = InvestmentsRepositoryImpl(userSessionStore(cache), session)

        // Visible funds are sorted by order: C (1) comes before B (2).
        assertEquals(listOf("C", "B"), repository.getInvestment(visible = true, ordered = true).map { it.number })
        assertEquals(listOf("A"), repository.getInvestment(visible = false, ordered = true).map { it.number })
        // visible = null applies no filter and ordered = false keeps the session order, so the
        // hidden A is included and the result is A, B, C.
        assertEquals(listOf("A", "B", "C"), repository.getInvestment(visible = null, ordered = false).map { it.number })
    }
}
