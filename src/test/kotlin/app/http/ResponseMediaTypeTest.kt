/*
 * Builds minimal OkHttp responses with chosen headers and checks the type and charset that
 * ResponseMediaType.fromResponse reads from them.
 */
package app.http

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseMediaTypeTest {

    /**
     * A 200 response for a fixed URL, with only the given headers added.
     */
    private fun response(vararg headers: Pair<String, String>) = Response.Builder()
        .request(Request.Builder().url("https://example.test/").build())
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .message("OK")
        .apply { headers.forEach { (name, value) -> header(name, value) } }
        .build()

    @Test
    fun theCharsetInTheContentTypeHeaderWinsOverTheDefaults() {
        // With no headers, the defaults text/html and UTF-8 apply.
        assertEquals(ContentType("text/html", "UTF-8"), ResponseMediaType.fromResponse(response()))
        assertEquals(
            ContentType("application/json", "iso-8859-2"),
            ResponseMediaType.fromResponse(response("content-type" to "application/json; charset=iso-8859-2"))
        )
        // The Content-Type has no charset here, so the separate "charset" header supplies it.
        assertEquals(
            ContentType("text/plain", "windows-1250"),
            ResponseMediaType.fromResponse(response("content-type" to "text/plain", "charset" to "windows-1250"))
        )
    }
}
