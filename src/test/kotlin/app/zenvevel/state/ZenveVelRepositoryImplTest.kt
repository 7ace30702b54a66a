/*
 * Wires the repository from its generated factory with a DAO source over the PFM database helper
 * and a holder over a MapCacheStore. The first test goes through that wiring. The second swaps in
 * a map-backed DAO through newInstance.
 */
package app.zenvevel.state

import androidx.test.core.app.ApplicationProvider
import com.calnono.one.zenvevel.data.model.ZenveVelInfoDTO
import app.cache2.MapCacheStore
import app.database.PfmDatabaseHelper
import daldetix.PersistenceDataSourceProvider
import daldetix.ZenveVelRepositoryProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import zenvevel.state.ZenveVelInfoDao
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zenvevel.webview.ZenveVelPersistenceRepositoryImplFactory
import javax.inject.Provider

/**
 * The pull offers' state: offers by location in the cache, per-user offer records through the DAO (an in-memory map
 * stands in for the SQLCipher database, whose native library does not load under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
class ZenveVelRepositoryImplTest {
    private val helper = PfmDatabaseHelper(ApplicationProvider.getApplicationContext(), null)
    private val daoFactory = PersistenceDataSourceProvider.create(Provider { helper })
    private val cache = MapCacheStore()
    /**
     * The holder keeps offers by location in this cache.
     */
    private val holderFactory = ZenveVelRepositoryProvider.create(Provider { cache })
    private val repositoryFactory = ZenveVelRepositoryImpl_Factory.create(
        Provider { daoFactory.get() }, Provider { holderFactory.get() }
    )

    @Test
    fun `the web view finds the offer stored for its location until it is used`() {
        val repository = repositoryFactory.get()
        // The persistence repository wraps this same repository instance, so loadLocation sees
        // what addOffers and removeOffers change.
        val persistence = ZenveVelPersistenceRepositoryImplFactory.create(Provider { repository }).get()

        assertNull(persistence.loadLocation("home"))
        repository.addOffers(mapOf("home" to "offer-1", "cards" to "offer-2"))
        assertEquals("offer-1", persistence.loadLocation("home"))

        // Only the listed location is removed, and the "cards" offer stays.
        repository.removeOffers(listOf("home"))
        assertNull(persistence.loadLocation("home"))
        assertEquals("offer-2", persistence.loadLocation("cards"))
    }

    @Test
    fun `an offer's iterations and expiry are saved per user and offer`() {
        val records = mutableMapOf<Pair<String, String>, ZenveVelInfoDTO>()
        // Keeps records keyed by user and offer. upsert replaces any record for that pair and
        // returns true only when none existed before.
        val dao = object : ZenveVelInfoDao {
            override fun findByUserAndOffer(userId: String, offerId: String) = records[userId to offerId]
            override fun upsert(zenveVelInfo: ZenveVelInfoDTO): Boolean {
                return records.put(zenveVelInfo.userId to zenveVelInfo.offerId, zenveVelInfo) == null
            }
        }
        // newInstance takes the DAO directly, so the helper-backed DAO from the fields is not used
        // here.
        val repository = ZenveVelRepositoryImpl_Factory.newInstance(dao, holderFactory.get())

        // After two calls on the same user and offer the count is 2, so the first call on a new
        // pair leaves it at 1.
        repository.incrementIteration("u1", "o1")
        repository.incrementIteration("u1", "o1")
        // Creates a record for a pair not seen before and marks it expired. The record for u1
        // stays unexpired.
        repository.expireOffer("u2", "o1")

        assertEquals(2, repository.getOrCreateInfo("u1", "o1").iterations)
        assertTrue(records.getValue("u2" to "o1").isExpired)
        assertFalse(records.getValue("u1" to "o1").isExpired)
    }
}
