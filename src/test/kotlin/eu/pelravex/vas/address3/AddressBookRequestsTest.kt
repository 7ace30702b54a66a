/*
 * Each test queues one canned JSON envelope on a MockWebServer and builds a Retrofit AddressApi on
 * it with the shared JsonSupport Gson. It executes one task's request, then reads back the single
 * command the client posted. ClassRegistry.registerAll runs before every test, and the server is
 * shut down after it.
 */
package eu.pelravex.vas.address3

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
 * The buyer's address book on the marketplace server (on loopback): it is read as the AddressBookExpanded page, each
 * entry with its id and name; an entry is deleted by its id as the DeleteAddress command.
 */
class AddressBookRequestsTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    /**
     * A new API is built for each call against the server's /api/ base URL; server.url also starts
     * the server if it is not yet running.
     */
    private fun api() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(AddressApi::class.java)

    /**
     * Waits up to 5 seconds for the recorded request and expects its commands array to hold
     * exactly one entry, since single() throws otherwise.
     */
    private fun sentCommand(): JsonObject = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        .asJsonObject["commands"].asJsonArray.single().asJsonObject

    @Test
    fun theAddressBookIsReadWithItsEntries() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"AddressBookExpanded","status":0,"value":{"addressBookExpanded":{
            "addresses":[{"id":31,"addressName":"Home","defaultDelivery":true},{"id":32,"addressName":"Office"}]}}}]}"""))

        val addresses = AddressBookTask().createRequest(api()).execute().result.addresses

        assertEquals("AddressBookExpanded", sentCommand()["getds"].asJsonObject["dataSourceId"].asString)
        assertEquals(listOf(31L to "Home", 32L to "Office"), addresses.map { it.id to it.name })
    }

    @Test
    fun anEntryIsDeletedByItsId() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"DeleteAddress","status":0}]}"""))

        DeleteAddressTask(32L).createRequest(api()).execute()

        val command = sentCommand()["post"].asJsonObject
        assertEquals("DeleteAddress", command["name"].asString)
        // The id is wrapped under a "long" key inside the AddressID param, and asString reads it
        // as "32".
        assertEquals("32", command["params"].asJsonObject["AddressID"].asJsonObject["long"].asString)
    }
}
