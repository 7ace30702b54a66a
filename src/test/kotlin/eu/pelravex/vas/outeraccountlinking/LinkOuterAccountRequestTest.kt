package eu.pelravex.vas.outeraccountlinking

import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One step of linking an outer account, sent to the marketplace server (on loopback) as the request builds it: the
 * step code and its form values go as the LinkOuterAccount command; the answer's status for that command is the
 * step's result code (1 when the answer has none) and its value the account or next step the screen goes on with.
 */
class LinkOuterAccountRequestTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    private fun api() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(OuterAccountApi::class.java)

    @Test
    fun aStepIsSentWithItsFormAndAnsweredWithItsCodeAndValue() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"LinkOuterAccount","status":2,"value":{"str":"SMS_CODE"}}]}"""))

        val response = LinkOuterAccountRequest(StepData("LOGIN", mapOf("login" to "jan", "remember" to true)))
            .createRequest(api()).execute()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/", request.path)
        // The marketplace's wire form: one command named after the action; each value tagged with its type.
        val command = JsonParser.parseString(request.body.readUtf8()).asJsonObject["commands"].asJsonArray.single()
            .asJsonObject["post"].asJsonObject
        assertEquals("LinkOuterAccount", command["name"].asString)
        val params = command["params"].asJsonObject
        assertEquals("LOGIN", params["Step"].asJsonObject["str"].asString)
        val form = params["Params"].asJsonObject["dictionary"].asJsonObject
        assertEquals("jan", form["login"].asJsonObject["str"].asString)
        assertEquals("true", form["remember"].asJsonObject["bool"].asString)
        assertEquals(2, response.linkResultCode)
        assertEquals("SMS_CODE", response.linkedAccount)
    }

    @Test
    fun anAnswerWithoutTheLinkingStatusCountsAsCodeOne() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"SomethingElse","status":0,"value":{"str":"x"}}]}"""))

        val response = LinkOuterAccountRequest(StepData("LOGIN", emptyMap())).createRequest(api()).execute()

        assertEquals(1, response.linkResultCode)
        assertNull(response.linkedAccount)
    }
}
