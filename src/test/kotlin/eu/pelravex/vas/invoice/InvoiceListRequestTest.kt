/*
 * Points a Retrofit InvoiceListApi at a local MockWebServer, using the app's Gson and the async
 * call adapter. It runs an InvoiceListRequest for an InvoiceListContent page, then checks both the
 * parsed list and the JSON command the request sent.
 */
package eu.pelravex.vas.invoice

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
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * The user's invoices on the marketplace server (on loopback): the list is asked for as the InvoiceListContent page
 * and the answered invoices are the list's items, with their numbers and amounts.
 */
class InvoiceListRequestTest {

    /**
     * Each test instance gets its own server, which is shut down after the test.
     */
    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theInvoicesAnsweredForTheListPageAreItsItems() {
        // The answer wraps one result whose id matches the page name, with status 0 and a value
        // holding two invoices. The amounts are written with two decimals.
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"InvoiceListContent","status":0,"value":{"invoiceListContent":{
            "invoices":[{"id":11,"number":"FV/1/2026","grossAmount":123.00,"vatAmount":23.00,"currency":"PLN"},
                        {"id":12,"number":"FV/2/2026","grossAmount":61.50,"vatAmount":11.50,"currency":"PLN"}]}}}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addCallAdapterFactory(AsyncCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(InvoiceListApi::class.java)

        // execute returns the parsed list directly, so the answer has been read by the time the
        // assertions run.
        val list = InvoiceListRequest(InvoiceListContent()).createRequest(api).execute()

        assertEquals(2, list.count)
        assertEquals(listOf("FV/1/2026", "FV/2/2026"), list.data.map { it.number })
        // 23.00 keeps its scale of 2, so it must equal BigDecimal("23.00"); BigDecimal("23") would
        // not match.
        assertEquals(BigDecimal("23.00"), list.data[0].vatAmount)
        // The answer's currency field is exposed as currencyCode.
        assertEquals("PLN", list.data[1].currencyCode)
        // Reads back the sent body. Its commands array must hold exactly one command, a getds,
        // which names the page as its data source.
        val query = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["getds"].asJsonObject
        assertEquals("InvoiceListContent", query["dataSourceId"].asString)
    }
}
