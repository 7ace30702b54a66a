/*
 * Checks PreferencesStore under a store named store_test: a stored string reads back, and a
 * removed or cleared key reads as an empty string, not null.
 */
package app.core3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {

    /**
     * Robolectric starts each test with a fresh application, so values do not carry over between
     * the two tests.
     */
    private val store = PreferencesStore(ApplicationProvider.getApplicationContext<Context>(), "store_test")

    @Test
    fun storedValueIsReadBackUnderItsKey() {
        assertTrue(store.putString("token", "abc"))
        assertEquals("abc", store.getString("token"))
    }

    @Test
    fun removedOrClearedKeyReadsAsEmptyString() {
        store.putString("a", "1")
        store.putString("b", "2")
        assertTrue(store.remove("a"))
        assertEquals("", store.getString("a"))
        store.clear()
        assertEquals("", store.getString("b"))
    }
}
