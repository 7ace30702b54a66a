package eu.pelravex.vas.product2

import app.json.JsonSupport
import eu.pelravex.vas.entity.ClassRegistry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigDecimal

/** Product details: the server's product carries no id, so the request's id is set on it; a product fresh from the server is not in the cart yet (quantity 0). */
class ProductDetailsByIdTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theAnsweredProductGetsTheRequestedIdAndAnEmptyCartLine() {
        ClassRegistry.registerAll()
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"details","status":0,"value":{"productDetails":{"details":{
            "price":9.5,"unit":{"name":"pcs","quantityStep":1,"minQuantity":1},"status":{"maxQuantity":5}}}}}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(ProductApi::class.java)

        val product = ProductDetailsById(42L).createRequest(api).execute().result.data

        assertEquals(42L, product.id)
        assertEquals(BigDecimal.ZERO, product.quantity)
    }
}
