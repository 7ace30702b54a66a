/*
 * Plain JUnit without Robolectric. The real TermsApi is built with Retrofit against a
 * MockWebServer under /api/, using the app's async call adapter and a Gson converter, and
 * ProfileRequest and AcceptTermsRequest are run through it. Each test enqueues a reply in the
 * server's results format, then inspects the single command in the request body that was sent.
 * ClassRegistry.registerAll runs before each test.
 */
package eu.pelravex.vas.terms3

import app.json.JsonSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.entity.ScreenType2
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
 * An embedded application's terms on the marketplace server (on loopback): they are asked for as the screen's page
 * and come back grouped, each term with its title and whether it is accepted; the user's choices go back as the
 * AcceptTerms command, term id to choice.
 */
class TermsRequestsTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    /**
     * The base URL ends in a slash, which Retrofit requires for a base with a path.
     */
    private fun api() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addCallAdapterFactory(AsyncCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(TermsApi::class.java)

    /**
     * Waits up to five seconds, and !! fails if no request came; single() requires exactly one
     * command in the body.
     */
    private fun sentCommand(): JsonObject = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        .asJsonObject["commands"].asJsonArray.single().asJsonObject

    @Test
    fun theScreensTermsComeBackGroupedWithTheirAcceptance() {
        // One result with status 0 whose value holds a termsList of one group; "Marketing" has no
        // required field.
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"EmbAppTerms","status":0,"value":{"termsList":{"groups":[
            {"title":"Service","acceptances":[{"title":"Rules","accepted":true,"required":true},{"title":"Marketing","accepted":false}]}]}}}]}"""))

        val groups = ProfileRequest(ScreenType2.EMB_APP_TERMS).createRequest(api()).execute().result.data

        // The screen type is sent as a getds command with dataSourceId EmbAppTerms.
        assertEquals("EmbAppTerms", sentCommand()["getds"].asJsonObject["dataSourceId"].asString)
        assertEquals("Service", groups.single().title)
        // isGranted mirrors each term's accepted flag.
        assertEquals(listOf("Rules" to true, "Marketing" to false), groups.single().data.map { it.title to it.isGranted })
    }

    @Test
    fun theChoicesGoBackAsTheAcceptTermsCommand() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"AcceptTerms","status":0}]}"""))

        AcceptTermsRequest(mapOf(11L to true, 12L to false)).createRequest(api()).execute()

        val command = sentCommand()["post"].asJsonObject
        assertEquals("AcceptTerms", command["name"].asString)
        // Choices travel as params.Terms.dictionary, keyed by the term id as text, each wrapped as
        // a bool value.
        val terms = command["params"].asJsonObject["Terms"].asJsonObject["dictionary"].asJsonObject
        // asString of a JSON boolean yields "true" or "false".
        assertEquals("true", terms["11"].asJsonObject["bool"].asString)
        assertEquals("false", terms["12"].asJsonObject["bool"].asString)
    }
}
