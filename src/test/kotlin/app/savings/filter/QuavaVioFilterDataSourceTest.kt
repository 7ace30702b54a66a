/*
 * Checks that a filter saved through the data source, backed by an in-memory MapCacheStore, reads
 * back equal, and that clearFilter makes getFilter return null.
 */
package app.savings.filter

import app.cache2.MapCacheStore
import app.savings.model.QuavaVioTransactionFilterModel
import filter.TextFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QuavaVioFilterDataSourceTest {

    @Test
    fun aSavedFilterIsReadBackUntilCleared() {
        val dataSource = QuavaVioFilterDataSource_Factory.newInstance(MapCacheStore())
        val filter = QuavaVioTransactionFilterModel(textFilter = TextFilter("rent"))

        dataSource.saveFilter(filter)
        assertEquals(filter, dataSource.getFilter())

        dataSource.clearFilter()
        assertNull(dataSource.getFilter())
    }
}
