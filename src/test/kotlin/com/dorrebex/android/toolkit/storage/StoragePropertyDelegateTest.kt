/*
 * Checks the stored property delegates of a StorageProvider against an in-memory Storage. Each
 * delegate reads and writes one key through the provider's storage as a string. The tests inspect
 * the map to see the stored form, then read through the property to see the parsed value or the
 * default. StorageWrapper is checked by mapping keys before they reach the same map.
 */
package com.dorrebex.android.toolkit.storage

import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class StoragePropertyDelegateTest {

    private class MapStorage : Storage {
        val values = mutableMapOf<String, String>()
        override fun get(key: String): String? = values[key]
        /**
         * A null value removes the key instead of storing it, so a null write reads back like a
         * key that was never set.
         */
        override fun save(key: String, value: String?) {
            if (value == null) values.remove(key) else values[key] = value
        }
    }

    private enum class Mode { DAY, NIGHT }

    private class Settings(override val storage: Storage) : StorageProvider {
        var userName by storedString("user_name")
        var launches by storedLong("launches", 0L)
        var onboarded by storedBoolean("onboarded")
        var mode by storedEnum<Mode>("mode")
        var favourites by storedList("favourites", Int.serializer())
    }

    private val storage = MapStorage()
    private val settings = Settings(storage)

    @Test
    fun writtenValueIsStoredUnderItsKeyAndReadBack() {
        settings.userName = "Ala"

        assertEquals("Ala", storage.values["user_name"])
        // A second Settings on the same storage reads the value, so it lives in the storage and
        // not in the instance.
        assertEquals("Ala", Settings(storage).userName)
    }

    @Test
    fun nullRemovesTheKey() {
        settings.userName = "Ala"
        settings.userName = null

        assertFalse(storage.values.containsKey("user_name"))
        assertNull(settings.userName)
    }

    @Test
    fun missingOrUnparseableValuesFallBackToDefaults() {
        // "12a" does not parse as a Long, so the read gives the default 0; onboarded has no key at
        // all and reads false.
        storage.values["launches"] = "12a"

        assertEquals(0L, settings.launches)
        assertFalse(settings.onboarded)
        settings.launches = 3
        assertEquals("3", storage.values["launches"])
        assertEquals(3L, settings.launches)
    }

    @Test
    fun enumIsStoredByNameAndUnknownNameReadsAsNull() {
        settings.mode = Mode.NIGHT
        assertEquals("NIGHT", storage.values["mode"])
        assertEquals(Mode.NIGHT, settings.mode)

        storage.values["mode"] = "EVENING"
        assertNull(settings.mode)
    }

    @Test
    fun listIsStoredAsJsonAndMissingListReadsEmpty() {
        assertEquals(emptyList<Int>(), settings.favourites)

        settings.favourites = listOf(3, 1)

        // The list goes through kotlinx.serialization JSON with Int.serializer(), which writes
        // compact "[3,1]" and reads it back in the same order.
        assertEquals("[3,1]", storage.values["favourites"])
        assertEquals(listOf(3, 1), settings.favourites)
    }

    @Test
    fun wrapperMapsEveryKeyBeforeReachingTheStorage() {
        // Every key gets the "user1." prefix, so the write lands under "user1.user_name" and the
        // plain settings, reading "user_name", see nothing.
        val wrapped = Settings(StorageWrapper(storage) { "user1.$it" })

        wrapped.userName = "Ola"

        assertEquals("Ola", storage.values["user1.user_name"])
        assertNull(settings.userName)
    }
}
