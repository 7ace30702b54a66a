/*
 * Queues a FileToken answer on a MockWebServer and builds a Retrofit FileTokenApi with
 * AsyncCallAdapterFactory and the JsonSupport Gson. It runs an AttachmentRequest for an invoice
 * file, then checks both the parsed FileTokenContent and the getds query the client sent.
 */
package eu.pelravex.vas.attachment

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
 * An invoice's file from the marketplace server (on loopback): the file's id and type are sent on the FileToken page
 * and the answer is the token the download then uses, with the file's extension.
 */
class AttachmentRequestTest {

    private val server = MockWebServer()

    @Before
    fun start() = ClassRegistry.registerAll()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aFilesIdAndTypeAreAnsweredWithItsDownloadToken() {
        server.enqueue(MockResponse().setBody("""{"results":[{"id":"FileToken","status":0,
            "value":{"fileInfo":{"id":"F-77","token":"tok-123","extension":"pdf"}}}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addCallAdapterFactory(AsyncCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonSupport.getGson())).build().create(FileTokenApi::class.java)

        val file = AttachmentRequest(FileTypeParams("F-77", AttachmentType.INVOICE.type)).createRequest(api).execute().result

        // The whole answer value is compared at once, so the id, token and extension must all
        // match.
        assertEquals(FileTokenContent("F-77", "tok-123", "pdf"), file)
        // Reads the one command the client posted, waiting up to 5 seconds, and takes its getds
        // part.
        val query = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject["commands"]
            .asJsonArray.single().asJsonObject["getds"].asJsonObject
        assertEquals("FileToken", query["dataSourceId"].asString)
        // Both params are strings wrapped under a "str" key; the type is the INVOICE constant's
        // type value.
        assertEquals("F-77", query["params"].asJsonObject["fileId"].asJsonObject["str"].asString)
        assertEquals("INVOICE", query["params"].asJsonObject["type"].asJsonObject["str"].asString)
    }
}
