/*
 * Tests the don't-show-again flag of ValsarexDialogPreferences over an in-memory cache, reading
 * the raw entry by its key.
 */
package app.valsarex.preferences

import app.cache2.MapCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValsarexDialogPreferencesTest {

    private val cache = MapCacheStore()
    private val preferences = ValsarexDialogPreferences(cache)

    @Test
    fun `the flag reads true until it is cleared`() {
        // With nothing stored, the flag reads true; clearing it makes it read false.
        assertTrue(preferences.getDontShowAgain())
        preferences.clearDontShowAgain()
        assertFalse(preferences.getDontShowAgain())
    }

    @Test
    fun `an unreadable stored value is replaced by true`() {
        // The stored text "TRUE" is not taken as is: reading returns true and rewrites the entry
        // as "true".
        cache.entries["VALSAREX_DONT_SHOW_AGAIN_KEY"] = "TRUE"
        assertTrue(preferences.getDontShowAgain())
        assertEquals("true", cache.entries["VALSAREX_DONT_SHOW_AGAIN_KEY"])
    }
}
