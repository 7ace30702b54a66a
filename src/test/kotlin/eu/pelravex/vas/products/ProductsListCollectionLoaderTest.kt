package eu.pelravex.vas.products

import eu.pelravex.vas.matchers.PageInfo
import eu.pelravex.vas.productlist.FilteringTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.Proxy

class ProductsListCollectionLoaderTest {

    @Test
    fun `posts its products list request for a whole collection`() {
        val collection = ProductsListCollection()
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, m, _ ->
            if (m.name == "execute") Response.success(collection) else null
        } as Call<*>
        val posted = mutableListOf<Pair<String, Any?>>()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductsListApi::class.java)) { _, m, args ->
            posted += m.name to args[0]; call
        } as ProductsListApi
        val request = ProductsListRequest(FilteringTab(5L), PageInfo.getDefault())
        val loader = ProductsListCollectionLoader(request)

        val result = loader.createRequest(api).execute()

        assertEquals(ProductsListApi::class.java, loader.serviceClass)
        assertEquals(listOf<Pair<String, Any?>>("postProductsListCollection" to request), posted)
        assertSame(collection, result)
    }
}
