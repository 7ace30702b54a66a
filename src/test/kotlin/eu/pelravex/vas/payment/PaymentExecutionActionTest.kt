/*
 * Sends a payment outcome through PaymentExecutionAction to a MockWebServer and inspects both
 * sides: the JSON body the request wrote, and the isChecked flag read from the canned answer. Each
 * test queues its reply before calling notify, because execute returns the parsed answer directly.
 * The Retrofit instance uses AsyncCallAdapterFactory and the app's Gson to build
 * PaymentExecutionApi.
 */
package eu.pelravex.vas.payment

import app.json.JsonSupport
import com.google.gson.JsonParser
import eu.pelravex.vas.entity.ClassRegistry
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import eu.pelravex.vas.query.AsyncCallAdapterFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The outcome of an order's payment reported to the marketplace server (on loopback): the order id, the payment's
 * status and its message go as the NotifyPaymentExecution command; the server's answer tells whether it took the
 * report (its status 0) or not.
 */
class PaymentExecutionActionTest {

    private val server = MockWebServer()

    /**
     * Runs before each test, so the class registry is filled before any request is built or any
     * answer is read.
     */
    @Before
    fun start() = ClassRegistry.registerAll()

    /**
     * JUnit makes a new instance, and so a new server, for each test; shutting it down afterwards
     * releases it.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * Order id 314 is fixed; only the status differs between the tests.
     */
    private fun notify(status: PaymentStatus) = PaymentExecutionAction(PaymentNotification(PaymentStatusInfo(314L, status)))
        .createRequest(Retrofit.Builder().baseUrl(server.url("/api/"))
            .addCallAdapterFactory(AsyncCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(PaymentExecutionApi::class.java))
        .execute()

    @Test
    fun theOrdersPaymentOutcomeIsReportedAndTaken() {
        server.enqueue(MockResponse().setBody("""{"header":{"status":0},"results":[{"id":"NotifyPaymentExecution","status":0}]}"""))

        val answer = notify(PaymentStatus.failed("Card declined"))

        // takeRequest waits up to five seconds and returns null on timeout, which the !! turns
        // into a test failure.
        val command = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["post"].asJsonObject
        assertEquals("NotifyPaymentExecution", command["name"].asString)
        val params = command["params"].asJsonObject
        // Each parameter is wrapped in an object keyed by its type: the id as long, the status and
        // message as str.
        assertEquals("314", params["OrderID"].asJsonObject["long"].asString)
        assertEquals("FAILED", params["Status"].asJsonObject["str"].asString)
        // The message given to PaymentStatus.failed travels as Description.
        assertEquals("Card declined", params["Description"].asJsonObject["str"].asString)
        // A result status of 0 for the command marks the report as taken.
        assertTrue(answer.isChecked)
    }

    @Test
    fun aRefusedReportIsNotTaken() {
        // Status 1 on the command's result makes isChecked false even though the header status is
        // 0.
        server.enqueue(MockResponse().setBody("""{"header":{"status":0},"results":[{"id":"NotifyPaymentExecution","status":1}]}"""))

        assertFalse(notify(PaymentStatus.successStatus).isChecked)
    }
}
