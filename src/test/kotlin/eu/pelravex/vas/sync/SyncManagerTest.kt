/*
 * Uses a real LocalItemsStorage and a hand-written SyncExecutor that records what SyncManager
 * sends and answers at once through callback.onData. Because of that, run() completes the whole
 * round trip before the assertions. The listener records a success as created ids followed by
 * negated deleted ids, and an error as the NetworkResult itself. One list therefore shows which
 * callback fired, how often, and with what.
 */
package eu.pelravex.vas.sync

import androidx.test.core.app.ApplicationProvider
import eu.pelravex.operations.network.NetworkResult
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemChange
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.localitems.LocalItemsFactory
import eu.pelravex.vas.localitems.LocalItemsList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Local items (stored tickets) sync: each stored item is sent (removed ones as DELETE); the server's creates and deletes are applied to storage and reported. */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    /**
     * The removed flag is the twelfth argument; the other fields are fixed or empty.
     */
    private fun ticket(id: Long, removed: Boolean = false) =
        LocalItem(id, Calendar.getInstance(), "Ticket $id", "bus", null, null, null, null, null, null, emptyList(), removed, 0L, false)

    @Test
    fun storedItemsAreSentAndTheServerChangesApplied() {
        val storage = LocalItemsStorage(ApplicationProvider.getApplicationContext())
        storage.add(ticket(1))
        storage.add(ticket(2, removed = true))
        var sent = emptyMap<Long, SyncOperation>()
        val server = object : SyncExecutor<LocalItemsList> {
            override fun sync(callback: SyncExecutor.SyncCallback<LocalItemsList>, package_: LocalItemsList) {
                // Captures id to operation for every entry in the outgoing package.
                sent = package_.entries.associate { it.id to it.operation }
                // The server's reply creates item 3 with a full ticket and deletes item 1 with no
                // item attached.
                callback.onData(LocalItemsList().apply {
                    addEntry(LocalItemChange(3, Calendar.getInstance(), SyncOperation.CREATE, ticket(3)))
                    addEntry(LocalItemChange(1, Calendar.getInstance(), SyncOperation.DELETE))
                })
            }
        }
        val reported = mutableListOf<Any>()
        val listener = object : SyncManager.SyncListener<LocalItem, LocalItemChange, LocalItemsList> {
            override fun onSuccess(m: SyncManager<LocalItem, LocalItemChange, LocalItemsList>, changes: SyncChanges<LocalItem>) {
                // Deleted ids are negated so created and deleted share one list, giving [3, -1]
                // here.
                reported.add(changes.created.map { it.id } + changes.deleted.map { -it.id })
            }
            override fun onError(m: SyncManager<LocalItem, LocalItemChange, LocalItemsList>, result: NetworkResult) { reported.add(result) }
        }

        // The LocalItemChange constructor reference is passed as the last argument.
        SyncManager(storage, server, LocalItemsFactory(), listener, ::LocalItemChange).run()

        // Item 1, stored and not removed, goes out as SYNC; item 2, marked removed, goes out as
        // DELETE.
        assertEquals(mapOf(1L to SyncOperation.SYNC, 2L to SyncOperation.DELETE), sent)
        // Exactly one onSuccess call and no onError.
        assertEquals(listOf(listOf(3L, -1L)), reported)
        // After applying: 3 was added, 1 was deleted, and item 2 is not among the active items.
        assertEquals(listOf(3L), storage.activeItems.map { it.id })
        storage.close()
    }
}
