/*
 * Checks ProductsListCollectionLoader with hand-built fakes in place of a server. The fake
 * ProductsListApi records each method name with its first argument and returns a fake Call whose
 * execute gives back a prepared collection.
 */
package eu.pelravex.vas.products

import com.calnono.flame.testing.fake
import eu.pelravex.vas.matchers.PageInfo
import eu.pelravex.vas.productlist.FilteringTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Call
import retrofit2.Response

class ProductsListCollectionLoaderTest {

    @Test
    fun `posts its products list request for a whole collection`() {
        val collection = ProductsListCollection()
        // The fake answers only execute, and any other method called on it returns null.
        val call = fake<Call<*>> { n, _ ->
            if (n == "execute") Response.success(collection) else null
        }
        val posted = mutableListOf<Pair<String, Any?>>()
        val api = fake<ProductsListApi> { n, args ->
            posted += n to args[0]; call
        }
        val request = ProductsListRequest(FilteringTab(5L), PageInfo.getDefault())
        val loader = ProductsListCollectionLoader(request)

        val result = loader.createRequest(api).execute()

        assertEquals(ProductsListApi::class.java, loader.serviceClass)
        assertEquals(listOf<Pair<String, Any?>>("postProductsListCollection" to request), posted)
        // assertSame shows the prepared collection comes back as the same instance.
        assertSame(collection, result)
    }
}
