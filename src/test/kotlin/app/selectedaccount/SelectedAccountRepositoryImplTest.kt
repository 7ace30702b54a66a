/*
 * Checks that an id added to SelectedAccountRepositoryImpl is returned by getId until remove
 * clears it. The store and its data source share one in-memory cache.
 */
package app.selectedaccount

import account.selected.SelectedOperativeAccountDataSource
import app.cache2.MapCacheStore
import com.calnono.one.domain.common.id.Identifiable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SelectedAccountRepositoryImplTest {

    @Test
    fun theSelectedAccountIdIsKeptUntilRemoved() {
        val cache = MapCacheStore()
        val repository = SelectedAccountRepositoryImpl(
            SelectedAccountStore(cache, SelectedOperativeAccountDataSource(cache))
        )

        // Only the id of the added Identifiable is read back.
        repository.add(object : Identifiable { override val id = "PL61109010140000071219812874" })
        assertEquals("PL61109010140000071219812874", repository.getId())

        repository.remove()
        assertNull(repository.getId())
    }
}
