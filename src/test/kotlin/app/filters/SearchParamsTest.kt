/*
 * Checks what SearchParams.accept writes into a StorageAccess: the sort mode, then the category,
 * then the paging text as a Filters map.
 */
package app.filters

import org.junit.Assert.assertEquals
import org.junit.Test
import storage.StorageAccess

class SearchParamsTest {

    private class MapStorage : StorageAccess {
        /**
         * A linked map keeps insertion order, so the test can assert the order in which accept
         * writes the keys.
         */
        val values = linkedMapOf<String, Any?>()
        override fun putValue(key: String, value: Any?): StorageAccess = apply { values[key] = value }
        override fun getValue(key: String): Any? = values[key]
    }

    @Test
    fun writesSortModeCategoryAndThePagingFilters() {
        val params = SearchParams().setSortModeId(3L)
        params.setCategoryId(7L)
        params.paging.setText("pizza")
        val storage = MapStorage()

        params.accept(storage)

        assertEquals(listOf("SortModeID", "CategoryID", "Filters"), storage.values.keys.toList())
        assertEquals(3L, storage.values["SortModeID"])
        assertEquals(7L, storage.values["CategoryID"])
        assertEquals(mapOf("text" to "pizza"), storage.values["Filters"])
    }
}
