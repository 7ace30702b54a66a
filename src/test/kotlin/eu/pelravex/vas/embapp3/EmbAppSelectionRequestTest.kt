/*
 * Runs EmbAppSelectionRequest over Retrofit against a MockWebServer, using the app's call adapter
 * and Gson converter. It checks both the request body that was posted and the towns parsed from
 * the canned reply. ClassRegistry.registerAll runs before each test, and the server is shut down
 * afterwards.
 */
package eu.pelravex.vas.embapp3

import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.query.AsyncCallAdapterFactory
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
 * Choosing an embedded application by town, from the marketplace server (on loopback): the selection form is asked
 * for as its page and the answer lists the towns, each with the providers (their application codes) serving it.
 */
class EmbAppSelectionRequestTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theSelectionFormListsTheTownsWithTheirProviders() {
        // The canned reply holds one result with id EmbAppSelectionForm and status 0, and Sopot
        // has an empty provider list.
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"EmbAppSelectionForm","status":0,"value":{"towns":{"towns":[
            {"name":"Gdansk","providers":[{"name":"City Parking","icon":"parking","embAppCode":"PARK_GDN"}]},
            {"name":"Sopot","providers":[]}]}}}]}"""))
        // The base URL ends in a slash, which Retrofit requires of a base URL.
        val service = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addCallAdapterFactory(AsyncCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(EmbAppSelectionService::class.java)

        // Runs the call and casts its result to TownList.
        val towns = EmbAppSelectionRequest().createRequest(service).execute().result as TownList

        // takeRequest waits up to five seconds and returns null if nothing arrives. The !! then
        // turns a missing request into a test failure.
        val query = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["getds"].asJsonObject
        assertEquals("EmbAppSelectionForm", query["dataSourceId"].asString)
        assertEquals(listOf("Gdansk", "Sopot"), towns.towns.map { it.town })
        // A provider's text is its embAppCode, not its display name.
        assertEquals(listOf("PARK_GDN"), towns.towns[0].providers.map { it.text })
    }
}
