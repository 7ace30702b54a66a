/*
 * Checks that DataRepositoryCache, reached only through StoreDataRepositoryUseCase and
 * GetDataRepositoryUseCase, writes a value into a CacheStore and reads it back by the same key.
 * The fake store keeps each put in saved, together with the Cache and StoragePolicy it received.
 * That lets the test see what the use-case policies Timeout.Infinite and Policy.Never arrive as.
 * The store step must run before the get step, because load answers only from that map.
 */
package com.calnono.one.helloworld.data

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Cache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.helloworld.domain.usecase.datarepository.GetDataRepositoryUseCase
import com.calnono.one.helloworld.domain.usecase.datarepository.StoreDataRepositoryUseCase
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import time.policy.Policy
import time.policy.Timeout

class DataRepositoryCacheTest {

    /**
     * Keyed by the nullable key that put receives; a key that was never put makes load answer
     * null.
     */
    private val saved = mutableMapOf<String?, Triple<Any?, Cache, StoragePolicy>>()

    private val store = object : CacheStore {
        // Members the tested path should not reach throw AssertionError, so an unexpected call
        // fails the test.
        override fun <Data> get(type: Class<Data>): Data? = throw AssertionError()
        // load ignores type and casts the saved value; with generics erased, a wrong type only
        // fails where the value is later used.
        @Suppress("UNCHECKED_CAST")
        override fun <Data> load(type: Class<Data>, key: String?): Data? = saved[key]?.first as Data?
        override fun <Data> put(data: Data, cache: Cache, storagePolicy: StoragePolicy, key: String?) {
            saved[key] = Triple(data, cache, storagePolicy)
        }
        override fun <Data : Any> putWithDefaultKey(data: Data, cache: Cache, storagePolicy: StoragePolicy) = throw AssertionError()
        override fun <Data> removeByType(type: Class<Data>) = throw AssertionError()
        override fun remove(key: String?) { saved.remove(key) }
        override fun clear() = saved.clear()
    }

    private val cache = DataRepositoryCache(store)
    private val dispatchers = object : DispatcherProvider {}

    @Test
    fun `a stored value is read back by key with the policies turned into the store's types`() = runBlocking {
        // single() requires the store flow to emit exactly one value before the read below starts.
        StoreDataRepositoryUseCase(cache, dispatchers)
            .prepare(StoreDataRepositoryUseCase.Input("hello", Timeout.Infinite, Policy.Never, "k1")).single()

        val read = GetDataRepositoryUseCase(cache, dispatchers).prepare(GetDataRepositoryUseCase.Input(String::class.java, "k1")).single()

        assertEquals("hello", read)
        // getValue throws if k1 was never put; an infinite timeout with Policy.Never is expected
        // to arrive as a PersistentCache and PERSISTENT.
        assertTrue(saved.getValue("k1").second is PersistentCache)
        assertEquals(StoragePolicy.PERSISTENT, saved.getValue("k1").third)
    }
}
