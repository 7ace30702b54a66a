/*
 * Builds an InsuranceListProvider from three parts. A cache holds display options stored for user
 * "u1" and keyed by detailsUrl. A fake session returns a global position with three insurances, in
 * the order Home, Car, Life. A separate cache backs the operative selection. Stored options decide
 * which insurances are visible and their order. Without options every insurance is visible, in the
 * order the global position lists them. A saved selection is found by its id.
 */
package app.insurance.data

import app.cache2.MapCacheStore
import app.poland.session.PolandSessionState
import app.user.session.userSessionStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.flame.testing.fake
import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefMapDTO
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.google.gson.Gson
import insurance.selection.OperativeInsuranceDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The global position's insurances: shown or hidden and ordered by the user's stored options, and the one chosen for an operative. */
@RunWith(RobolectricTestRunner::class)
class InsuranceListProviderTest {

    /**
     * Returns the selection source as well, so a test can save a choice and then read it back
     * through the provider.
     */
    private fun provider(options: Map<String, ProductDisplayOptionDTO>): Pair<InsuranceListProvider, OperativeInsuranceDataSource> {
        val cache = MapCacheStore()
        // The options map is stored under user "u1" with the default key, in the persistent cache
        // and storage policy.
        cache.putWithDefaultKey(UserPrefMapDTO().apply {
            put("u1", UserPrefDTO(userId = "u1", pgProductsPref = options.toMutableMap()))
        }, PersistentCache(), StoragePolicy.PERSISTENT)
        val data = PolandDorsaVikData().apply {
            globalPosition = Gson().fromJson(
                "{\"insurances\":[{\"detailsUrl\":\"/a\",\"policyName\":\"Home\"},{\"detailsUrl\":\"/b\",\"policyName\":\"Car\"}," +
                    "{\"detailsUrl\":\"/c\",\"policyName\":\"Life\"}]}", PolandPGDTO::class.java
            )
        }
        // The fake session answers only getDorsaVikData; any other call fails the test with the
        // method name.
        val session = fake<PolandSessionState> { n, _ -> if (n == "getDorsaVikData") data else error(n) }
        // The selection uses its own empty cache, apart from the preference cache.
        val selection = OperativeInsuranceDataSource(MapCacheStore())
        return InsuranceListProvider(userSessionStore(cache), session, selection) to selection
    }

    @Test
    fun storedOptionsHideAndOrderInsurances() {
        // "/a" (Home) is hidden. "/b" (Car) and "/c" (Life) are visible with orders 2 and 1.
        val (provider, _) = provider(mapOf(
            "/a" to ProductDisplayOptionDTO(isVisible = false, order = 0),
            "/b" to ProductDisplayOptionDTO(order = 2),
            "/c" to ProductDisplayOptionDTO(order = 1),
        ))
        // Visible insurances are sorted by order: Life (1) comes before Car (2).
        assertEquals(listOf("Life", "Car"), provider.getInsurances(visible = true).map { it.policyName })
        assertEquals(listOf("Home"), provider.getInsurances(visible = false).map { it.policyName })
        // Without ordering all three come back; sorting the names keeps the assertion independent
        // of the returned order.
        assertEquals(listOf("Car", "Home", "Life"), provider.getInsurances(ordered = false).map { it.policyName }.sorted())
    }

    @Test
    fun withoutStoredOptionsAllShowInTheirOwnOrderAndTheChosenOneIsFound() {
        val (provider, selection) = provider(emptyMap())
        // With no stored options nothing is hidden, and the global position's own order is kept.
        assertEquals(listOf("Home", "Car", "Life"), provider.getInsurances(visible = true).map { it.policyName })
        assertEquals(emptyList<String>(), provider.getInsurances(visible = false).map { it.policyName })

        // The saved id "/b" matches Car's detailsUrl.
        selection.saveSelection(object : Identifiable { override val id = "/b" })
        assertEquals("Car", provider.getSelectedInsurance()?.policyName)
    }
}
