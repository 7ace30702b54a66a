/*
 * Runs ProductVerifyLoader against a local MockWebServer through a Retrofit ProductApi that uses
 * the shared Gson. This checks both the JSON the loader posts and how it reads the answer. The
 * request body is read back from the server after the call has returned. The reply's fields land
 * in result properties with other names.
 */
package eu.pelravex.vas.product3

import app.json.JsonSupport
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.purchase.ProductPurchase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** Checking a configured product before it is bought: the purchase goes out as the product of one verify query; the answer's gross price and hint come back. */
class ProductVerifyLoaderTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aPurchaseIsVerifiedAndItsPriceAndHintRead() {
        ClassRegistry.registerAll()
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"verify","status":0,"value":{"verifyProductParamsResult":{
            "priceGross":24.5,"hint":"2 x adult"}}}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(ProductApi::class.java)

        val result = ProductVerifyLoader(ProductPurchase(42L, BigDecimal("2"), 7L, mapOf("seat" to "A1"))).createRequest(api).execute()

        // takeRequest waits at most five seconds, and the !! fails the test with an exception if
        // no request arrived.
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"name\":\"VerifyProductParams\""))
        // Each purchase parameter is wrapped in an object with a str key, and the quantity
        // BigDecimal("2") is written as the bare number 2.
        assertTrue(body, body.contains("\"params\":{\"Product\":{\"productDocket\":{\"productId\":42,\"variantId\":7,\"quantity\":2,\"params\":{\"seat\":{\"str\":\"A1\"}}}}}"))
        assertEquals(0, result.status)
        // priceGross 24.5 is read into value3 and hint into displayName.
        assertEquals(BigDecimal("24.5"), result.result.value3)
        assertEquals("2 x adult", result.result.displayName)
    }
}
