/*
 * Wraps a value in DataWrapper under each cache policy and reads it back with a list of
 * validators, here app version info.
 */
package com.belrinia.spain.mobility.android.data_repository.wrapper

import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.TimeCache
import com.belrinia.spain.mobility.android.data_repository.policy.cache.Validator
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.version.VersionInfoDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataWrapperCacheTest {

    private val v1 = VersionInfoDTO("app", "com.calnono.one.pl.app", 1, "1.0")
    private val v2 = VersionInfoDTO("app", "com.calnono.one.pl.app", 2, "2.0")

    @Test
    fun `data stored with a version cache is read back only by the same app version`() {
        // The cache is pinned to v1. get hands back the data only when the validator list carries
        // that same version, so v2 gets null.
        val cache = VersionCache().apply { versionInfoDTO = v1 }
        val wrapper = DataWrapper("KEY", "account-1", cache)

        assertEquals("account-1", wrapper.get(listOf<Validator>(v1)))
        assertNull(wrapper.get(listOf<Validator>(v2)))
    }

    @Test
    fun `a persistent cache keeps its data across app versions`() {
        // No version is attached here, so the value survives a read with v2.
        val wrapper = DataWrapper("KEY", "prefs", PersistentCache())

        assertEquals("prefs", wrapper.get(listOf<Validator>(v2)))
    }

    @Test
    fun `a time cache gives nothing once its time is over`() {
        // A zero time span is already expired at the first read.
        val wrapper = DataWrapper("KEY", "categories", TimeCache(0))

        assertNull(wrapper.get(listOf<Validator>(v1)))
    }
}
