/*
 * Builds Retrofit APIs against a local MockWebServer with the app's Gson and the async call
 * adapter. It runs the invoice form fetch and the invoice data post, then inspects the JSON body
 * each one sent. The fetch is also checked through the form title parsed from the answer. The post
 * is checked through its command name and the typed wrapping of each value.
 */
package eu.pelravex.vas.invoicedata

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
import java.util.concurrent.TimeUnit

/**
 * The buyer's invoice details on the marketplace server (on loopback): the invoice form is asked for as the
 * InvoiceDataForm page and its title read from the answer; the filled-in values go back as the SetInvoiceData
 * command, each value tagged with its type.
 */
class InvoiceDataRequestsTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    /**
     * One builder serves both API interfaces, and each test creates only the one it calls.
     */
    private fun <T> api(type: Class<T>): T = Retrofit.Builder().baseUrl(server.url("/api/"))
        .addCallAdapterFactory(AsyncCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(type)

    /**
     * Waits up to five seconds for the recorded request and parses its body. If no request
     * arrived, the non-null assertion fails the test.
     */
    private fun sentBody(): JsonObject = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject

    @Test
    fun theInvoiceFormIsFetchedAsItsPage() {
        // The form sits under dynamicForm in the answer's value, and only its title is set.
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"InvoiceDataForm","status":0,"value":{"dynamicForm":{"title":"Invoice details"}}}]}"""))

        // InvoiceRequestHolder wraps the form content, and the executed result's invoice property
        // holds the parsed form.
        val form = InvoiceRequestHolder(InvoiceDataFormContent()).createRequest(api(InvoiceDataFormApi::class.java)).execute().invoice

        assertEquals("Invoice details", form.title)
        // A read goes out as a single getds command, with the page name as its data source id.
        assertEquals("InvoiceDataForm", sentBody()["commands"].asJsonArray.single().asJsonObject["getds"].asJsonObject["dataSourceId"].asString)
    }

    @Test
    fun theFilledInValuesAreSentAsTheSetInvoiceDataCommand() {
        // The answer to the post has only the id and status 0, with no value.
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"SetInvoiceData","status":0}]}"""))

        // One String value and one Long value are sent, so both type tags can be checked.
        InvoiceDataRequest(InvoiceData(mapOf("taxId" to "5260250274", "copies" to 2L))).createRequest(api(InvoiceDataApi::class.java)).execute()

        // A write goes out as a post command, not a getds.
        val command = sentBody()["commands"].asJsonArray.single().asJsonObject["post"].asJsonObject
        assertEquals("SetInvoiceData", command["name"].asString)
        // The values are nested under invoiceData and then dictionary, keyed by field name.
        val values = command["params"].asJsonObject["invoiceData"].asJsonObject["dictionary"].asJsonObject
        assertEquals("5260250274", values["taxId"].asJsonObject["str"].asString)
        // The Long 2 is wrapped under a long key. asString reads it as the text 2 whether it was
        // sent as a number or as a string.
        assertEquals("2", values["copies"].asJsonObject["long"].asString)
    }
}
