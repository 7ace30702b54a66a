/*
 * Adds LocalItem rows with chosen tags, visibility end and removed flag to a LocalItemsStorage on
 * the Robolectric application context, then checks which ids a tag lookup returns.
 */
package eu.pelravex.vas.impl.localitems

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Stored tickets by tag: only items not removed and still visible are listed, whatever word of the tags matched. */
@RunWith(RobolectricTestRunner::class)
class LocalItemsStorageTagTest {

    /**
     * The eighth constructor argument is a Calendar shifted from now by visibleDays. Positive
     * values put the end in the future, and negative values put it in the past.
     */
    private fun item(id: Long, tags: String, visibleDays: Int, removed: Boolean = false) =
        LocalItem(id, Calendar.getInstance(), "Ticket $id", tags, null, null, null,
            Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, visibleDays) }, null, null, emptyList(), removed, 0L, false)

    @Test
    fun expiredAndRemovedItemsAreLeftOutOfATagQuery() {
        val storage = LocalItemsStorage(ApplicationProvider.getApplicationContext())
        storage.add(item(1, "bus tram", 1))
        // Item 2 has the tag, but its visibility ended a day ago.
        storage.add(item(2, "bus tram", -1))
        // Item 3 has the tag as its second word but is marked removed.
        storage.add(item(3, "city bus", 1, removed = true))
        storage.add(item(4, "parking", 1))

        // Only item 1 remains: item 4 lacks the tag, and items 2 and 3 are filtered out.
        assertEquals(listOf(1L), storage.findByTag("bus").map { it.id })
        storage.close()
    }
}
