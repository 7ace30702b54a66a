/*
 * Feeds a cached QueryResult to SimplifiedFavouriteProductsResult through addItem and checks what
 * its result becomes, for a raw id list and for an already built list.
 */
package eu.pelravex.vas.impl.favourites

import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.favourites.model.SimplifiedFavouriteProductsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SimplifiedFavouriteProductsResultTest {

    @Test
    fun cachedRawIdListBecomesTheSortedFavouritesList() {
        val result = SimplifiedFavouriteProductsResult()
        // The raw value is an unsorted mutable list of Long ids.
        result.addItem(QueryResult("simplifiedFavouriteProducts", 0, null, mutableListOf(7L, 3L)))

        // Equality with a list created from the ascending ids shows that the conversion sorts
        // them, so 7, 3 becomes 3, 7.
        assertEquals(SimplifiedFavouriteProductsList.create(mutableListOf(3L, 7L)), result.result)
    }

    @Test
    fun cachedValueThatIsNoListIsLeftAsItIs() {
        val result = SimplifiedFavouriteProductsResult()
        val ready = SimplifiedFavouriteProductsList.create(mutableListOf(5L))
        result.addItem(QueryResult("simplifiedFavouriteProducts", 0, null, ready))

        // assertSame rather than assertEquals: the value must pass through as the same instance.
        assertSame(ready, result.result)
    }
}
