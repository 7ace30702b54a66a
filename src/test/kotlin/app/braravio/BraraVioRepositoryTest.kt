/*
 * Checks that the BraraVio toast flag is written to and read from the cache store. The
 * repository's other collaborators throw when called, so only the cache path can run. The
 * in-memory store serves load and put from a map and fails on every other member. The flag reads
 * false before the set use case runs and true afterwards, and it is kept as a string under its
 * key.
 */
package app.braravio

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioToastInfoWasDisplayedUseCase
import com.calnono.one.pl.braravio.domain.usecase.SetBraraVioToastWatchedUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import lordatra.BraraVioBeforeLoginRepository
import lordatra.BraraVioRepository as BalancesSource
import mappers.BraraVioAccountMapper
import mappers.BraraVioMapper
import mappers.PolandAccountsMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import sydenix.SydeNix

class BraraVioRepositoryTest {

    /**
     * Backing map for load and put. A missing key loads null, and Class.cast lets null through.
     */
    private val stored = mutableMapOf<String?, Any?>()

    private val cacheStore = object : CacheStore {
        override fun <Data> get(type: Class<Data>): Data? = error("not read")
        override fun <Data> load(type: Class<Data>, key: String?): Data? = type.cast(stored[key])
        override fun <Data> put(data: Data, cache: Cache, storagePolicy: StoragePolicy, key: String?) {
            // Fails the test if the repository writes with any policy other than PERSISTENT.
            assertEquals(StoragePolicy.PERSISTENT, storagePolicy)
            stored[key] = data
        }
        override fun <Data : Any> putWithDefaultKey(data: Data, cache: Cache, storagePolicy: StoragePolicy) = error("not written")
        override fun <Data> removeByType(type: Class<Data>) = error("not removed")
        override fun remove(key: String?) = error("not removed")
        override fun clear() = error("not cleared")
    }

    @Test
    fun `the toast counts as shown only after it was marked watched`() = runBlocking {
        val repository = BraraVioRepository(
            object : BraraVioBeforeLoginRepository {
                override fun submitBraraVio(request: List<com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO>) = error("not called")
                override fun fetchAccounts() = error("not called")
            },
            BraraVioAccountMapper(), PolandAccountsMapper(),
            object : SydeNix { override fun loadGlobalPosition(forceRefresh: Boolean) = error("not called") },
            object : BalancesSource { override fun fetchSingleAccountBalances() = error("not called") },
            BraraVioMapper(), cacheStore,
        )
        // Has no overrides, so it relies entirely on the interface's default members.
        val dispatchers = object : DispatcherProvider {}
        val wasShown = GetBraraVioToastInfoWasDisplayedUseCase(repository, dispatchers)

        // With the map still empty the flag reads false.
        assertEquals(false, wasShown.prepare(Unit).single())
        SetBraraVioToastWatchedUseCase(repository, dispatchers).prepare(Unit).single()
        assertEquals(true, wasShown.prepare(Unit).single())
        // The value is stored as the string "true", not as a Boolean, under this key.
        assertEquals("true", stored["QB_SHOW_TOAST_INFO_STATUS"])
    }
}
