package eu.pelravex.vas.cart

import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.query.AsyncCallAdapterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The cart screen's requests to the marketplace server (on loopback; CartFragment, parked, sends them, and
 * ClearCartOperation builds the clear): the fetch asks for the Cart data source and reads the cart, whose entries are
 * found by product or by cart entry; clearing posts ClearCart, and an answer counts as done only when the header and
 * the first result both have status 0 (no result, or another status in either, is a failure).
 */
class CartFetchOperationTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    private fun cartApi() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addCallAdapterFactory(AsyncCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(CartApi::class.java)

    private fun command(): Pair<String, com.google.gson.JsonObject> {
        val command = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject.entrySet().single()
        return command.key to command.value.asJsonObject
    }

    private fun clearAnswer(body: String): Boolean {
        server.enqueue(MockResponse().setBody(body))
        return ClearCartRequest().createRequest(cartApi()).execute().isChecked
    }

    @Test
    fun theCartIsFetchedFromItsDataSourceAndItsEntriesFoundByProductOrCartEntry() {
        server.enqueue(MockResponse().setBody("""{"header":{"status":0},"results":[{"id":"Cart","status":0,"value":{"simplifiedCart":{"entries":[
            {"productId":12,"entryId":7,"quantity":2},{"productId":15,"entryId":8,"quantity":1.5}]}}}]}"""))

        val result = CartFetchOperation().createRequest(cartApi()).execute()

        val (kind, command) = command()
        assertEquals("getds", kind)
        assertEquals("Cart", command["dataSourceId"].asString)
        assertTrue(result.isChecked)
        assertEquals(8L, result.cart.findEntryByProductId(15).cartEntryId)
        assertEquals(12L, result.cart.findEntryByCartEntryId(7L).productId)
        assertNull(result.cart.findEntryByProductId(99))
    }

    @Test
    fun clearingPostsClearCartAndCountsOnlyWhenHeaderAndFirstResultAreZero() {
        assertTrue(clearAnswer("""{"header":{"status":0},"results":[{"id":"ClearCart","status":0}]}"""))
        val (kind, command) = command()
        assertEquals("post", kind)
        assertEquals("ClearCart", command["name"].asString)

        assertFalse(clearAnswer("""{"header":{"status":0},"results":[]}"""))
        assertFalse(clearAnswer("""{"header":{"status":0},"results":[{"id":"ClearCart","status":4}]}"""))
        assertFalse(clearAnswer("""{"header":{"status":2},"results":[{"id":"ClearCart","status":0}]}"""))
    }
}
