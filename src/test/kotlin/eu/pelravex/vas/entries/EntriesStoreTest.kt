/*
 * Checks that EntriesStore keeps only the latest update of an entry and that reading
 * updatedEntries empties the store.
 */
package eu.pelravex.vas.entries

import eu.pelravex.vas.cart.CartUpdateData.CartEntryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class EntriesStoreTest {

    @Test
    fun aLaterUpdateOfAnEntryReplacesTheEarlierAndReadingDrainsThem() {
        val store = EntriesStore<Any, CartEntryData>()
        val second = CartEntryData(1L, BigDecimal("2"), emptyMap(), null)
        store.addUpdatedEntry(CartEntryData(1L, BigDecimal.ONE, emptyMap(), null))
        store.addUpdatedEntry(CartEntryData(2L, BigDecimal.ONE, emptyMap(), null))
        store.addUpdatedEntry(second)

        // Adds for entries 1, 2 and 1 again leave two entries, and the one kept for 1 is the very
        // instance added last.
        val updated = store.updatedEntries
        assertEquals(2, updated.size)
        assertTrue(updated.any { it === second })
        // A second read returns nothing because the first read drained the store.
        assertTrue(store.updatedEntries.isEmpty())
    }
}
