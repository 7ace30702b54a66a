/*
 * Runs a preference store over in-memory storage that the test inspects directly. It checks how
 * typed values are written as text and parsed back, what default is returned for missing or
 * unparsable text, and what removal by prefix and removal on read leave behind.
 */
package prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import storage.MemoryStorage

class PreferenceStoreTest {

    /**
     * Kept as a separate field so the assertions can read the raw stored text and keys.
     */
    private val storage = MemoryStorage()
    private val store = PreferenceStore(storage)

    @Test
    fun typedValuesAreStoredAsTextAndReadBack() {
        store.putInt("count", 12)
        store.putBoolean("flag", true)
        // The integer is stored as the text "12" and parsed back as 12.
        assertEquals("12", storage.values["count"])
        assertEquals(12, store.getInt("count", 0))
        assertTrue(store.getBoolean("flag", false))
    }

    @Test
    fun unparsableOrMissingValuesGiveTheDefault() {
        // "12.5" is not a whole number, so getInt returns the default 7 and getLongOrNull returns
        // null.
        store.put("count", "12.5")
        assertEquals(7, store.getInt("count", 7))
        assertNull(store.getLongOrNull("count"))
        assertEquals(3L, store.getLong("missing", 3L))
    }

    @Test
    fun booleansAreReadCaseInsensitivelyAndOtherTextGivesTheDefault() {
        store.put("a", "FALSE")
        store.put("b", "yes")
        // "FALSE" is read as false despite its case. "yes" is not a boolean, so each call returns
        // whatever default it is given.
        assertFalse(store.getBoolean("a", true))
        assertFalse(store.getBoolean("b", false))
        assertTrue(store.getBoolean("b", true))
    }

    @Test
    fun removeByPrefixDropsOnlyMatchingKeys() {
        store.put("vas.one", "1")
        store.put("vas.two", "2")
        store.put("other", "3")
        // Both keys starting with "vas." are removed and the third key stays.
        store.removeByPrefix("vas.")
        assertEquals(listOf("other"), storage.getStorageKeys())
        // getAndRemove returns the value and deletes the key, leaving the storage empty.
        assertEquals("3", store.getAndRemove("other"))
        assertTrue(storage.values.isEmpty())
    }
}
