package eu.pelravex.vas.sendresponse

import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException
import eu.pelravex.vas.query.AsyncCallAdapterFactory
import eu.pelravex.vas.reload.ButtonType2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The server-driven "send response" action: the action the server gave (its code and parameters, read by the
 * marketplace's JSON support) is sent back to the marketplace server (on loopback) as a SendResponse command carrying
 * the same code and parameters, and the answer names the button the screen shows next; a refused call surfaces as the
 * HTTP status.
 */
class SendResponseRequestTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    private fun service() = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addCallAdapterFactory(AsyncCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(SendResponseService::class.java)

    private fun action() = JsonSupport.getGson().fromJson(
        """{"code":"CONFIRM_ORDER","parameters":{"orderId":{"long":"42"},"accepted":{"bool":"true"}}}""",
        SendResponseData::class.java)

    @Test
    fun theActionsCodeAndParametersGoBackAndTheAnswerNamesTheNextButton() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"SendResponse","status":0,"value":{"str":"RELOAD"}}]}"""))

        val result = SendResponseRequest(action()).createRequest(service()).execute()

        val command = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["post"].asJsonObject
        assertEquals("SendResponse", command["name"].asString)
        val params = command["params"].asJsonObject
        assertEquals("CONFIRM_ORDER", params["Code"].asJsonObject["str"].asString)
        val sent = params["Parameters"].asJsonObject["dictionary"].asJsonObject
        assertEquals("42", sent["orderId"].asJsonObject["long"].asString)
        assertEquals("true", sent["accepted"].asJsonObject["bool"].asString)
        assertEquals(ButtonType2.RELOAD, result.result)
    }

    @Test
    fun aRefusedCallSurfacesItsHttpStatus() {
        server.enqueue(MockResponse().setResponseCode(503))
        try {
            SendResponseRequest(action()).createRequest(service()).execute()
            fail("a refused call must not give a result")
        } catch (e: HttpStatusException) {
            assertEquals(503, e.statusCode)
        }
    }
}
