/*
 * Saves a categories response under one language in a MapCacheStore-backed CategoriesCache, then
 * reads it back. Entries are kept per language, so reading with the same language returns them and
 * another language finds nothing.
 */
package categories

import app.cache2.MapCacheStore
import app.globalhistory.GlobalHistoryCategoriesResponseModel
import com.calnono.one.domain.common.locale.AppLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CategoriesCacheTest {

    private val categories = GlobalHistoryCategoriesResponseModel(mapOf("1" to "Food"), mapOf("11" to "Groceries"))

    @Test
    fun `categories saved for a language come back only for that language`() {
        val cache = CategoriesCache(MapCacheStore())
        cache.saveCategories(categories, AppLanguage.POLISH)

        assertEquals(categories, cache.getCategories(AppLanguage.POLISH))
        assertNull(cache.getCategories(AppLanguage.ENGLISH))
    }
}
