/*
 * Drives FilterApi through Retrofit against a MockWebServer and checks the JSON each request sends
 * and the answer read back. Validation sends a post command whose params carry FilterID and a
 * Filters dictionary of typed values. The form request sends a getds query for the FilterDef data
 * source with the filter's id as ID. Both answers arrive in a results array keyed by the command
 * or data source id.
 */
package eu.pelravex.vas.filter

import app.json.JsonSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * A product filter on the marketplace server (on loopback): the filter's values are sent for validation as the
 * FilterValidation command and the answer names the fields the server refused; a filter's form is asked for by id.
 */
class FilterRequestsTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    private fun api() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(FilterApi::class.java)

    /**
     * Waits up to five seconds for the recorded request and throws a NullPointerException if none
     * arrived.
     */
    private fun sentBody(): JsonObject = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject

    @Test
    fun theFiltersValuesAreValidatedAndTheRefusedFieldsComeBack() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"FilterValidation","status":0,
            "value":{"filterValidation":{"invalidFieldCodes":["priceTo"],"message":"Price range is wrong"}}}]}"""))

        // FilterSpec(7L, mapOf("priceTo" to 5L)) becomes FilterID 7 and a Filters dictionary whose
        // priceTo entry is the long 5.
        val error = FilterRequest(FilterSpec(7L, mapOf("priceTo" to 5L))).createRequest(api()).execute().result

        val command = sentBody()["commands"].asJsonArray.single().asJsonObject["post"].asJsonObject
        assertEquals("FilterValidation", command["name"].asString)
        val params = command["params"].asJsonObject
        assertEquals("7", params["FilterID"].asJsonObject["long"].asString)
        assertEquals("5", params["Filters"].asJsonObject["dictionary"].asJsonObject["priceTo"].asJsonObject["long"].asString)
        assertEquals(listOf("priceTo"), error.invalidFieldCodes)
        assertEquals("Price range is wrong", error.message)
    }

    @Test
    fun aFiltersFormIsAskedForByItsIdAsTheFilterDefPage() {
        // The form comes back as a simpleForm with no groups, which reads as an empty options
        // list.
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"FilterDef","status":0,"value":{"simpleForm":{"groups":[]}}}]}"""))

        val form = FilterByIdRequest(42L).createRequest(api()).execute().result

        val query = sentBody()["commands"].asJsonArray.single().asJsonObject["getds"].asJsonObject
        assertEquals("FilterDef", query["dataSourceId"].asString)
        assertEquals("42", query["params"].asJsonObject["ID"].asJsonObject["long"].asString)
        assertEquals(emptyList<Any>(), form.options)
    }
}
