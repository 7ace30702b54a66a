/*
 * Drives EventService through Retrofit against a MockWebServer and checks both the query it sends
 * and the result it reads back. The request body holds a commands array with a single getds query,
 * which names the data source and its typed params. Here EventInstanceID is an object whose long
 * field holds the number as a string. The answer is a results array whose id matches the data
 * source, and the object wrapped in its value becomes the result.
 */
package eu.pelravex.vas.events

import app.json.JsonSupport
import com.google.gson.JsonObject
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
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * One showing of an event on the marketplace server (on loopback): its details and its ticket quota are asked for as
 * the EventDetails and EventTickets pages of that showing (EventInstanceID), and come back as the event's description
 * and the most tickets one order may take.
 */
class EventServiceTest {

    private val server = MockWebServer()

    /**
     * Registration runs before each test so the keyed objects in the answers can be read into
     * their entity classes.
     */
    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    /**
     * Unlike the other request tests, this service goes through AsyncCallAdapterFactory, and
     * JsonSupport's Gson handles both the request and the answer.
     */
    private fun service() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addCallAdapterFactory(AsyncCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(EventService::class.java)

    /**
     * Waits up to five seconds for the recorded request and throws a NullPointerException if none
     * came. It returns the getds object of the body's only command, and single() throws if there
     * is more than one command.
     */
    private fun sentQuery(): JsonObject = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        .asJsonObject["commands"].asJsonArray.single().asJsonObject["getds"].asJsonObject

    @Test
    fun aShowingsDetailsAreAskedForByItsInstanceId() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"EventDetails","status":0,
            "value":{"eventDetails":{"description":"Open-air concert","instancesCount":3}}}]}"""))

        val details = service().getEventDetails(EventDetailsQuery(9L)).execute().result

        val query = sentQuery()
        assertEquals("EventDetails", query["dataSourceId"].asString)
        assertEquals("9", query["params"].asJsonObject["EventInstanceID"].asJsonObject["long"].asString)
        // The description field of eventDetails comes back as the result's label.
        assertEquals("Open-air concert", details.label)
    }

    @Test
    fun aShowingsTicketQuotaIsAskedForOnItsTicketsPage() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"EventTickets","status":0,
            "value":{"eventTickets":{"maxCount":6,"tickets":[]}}}]}"""))

        val quota = service().getTickets(EventTicketsQuery(9L)).execute().result

        val query = sentQuery()
        assertEquals("EventTickets", query["dataSourceId"].asString)
        assertEquals("9", query["params"].asJsonObject["EventInstanceID"].asJsonObject["long"].asString)
        assertEquals(BigDecimal("6"), quota.getMaxCount())
    }
}
