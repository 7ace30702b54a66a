/*
 * Sends requests through an OkHttp client whose only interceptor is a host check for bank.example,
 * and compares the message of the TextItem each rejection throws.
 */
package app.webview.pinning

import eu.pelravex.vas.s.text.TextItem
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class HostCheckInterceptorTest {

    private val client = OkHttpClient.Builder().addInterceptor(HostCheckInterceptor("bank.example")).build()

    /**
     * Returns the rejection message. If execute returns normally, fail ends the test instead.
     */
    private fun rejection(url: String): String? = try {
        client.newCall(Request.Builder().url(url).build()).execute()
        fail("request to $url was not rejected")
        null
    } catch (e: TextItem) {
        e.message
    }

    @Test
    fun plainHttpIsRefusedEvenForTheExpectedHost() {
        // The host here is the allowed one, so the scheme check alone causes this refusal.
        assertEquals("Only HTTPS requests are allowed", rejection("http://bank.example/page"))
    }

    @Test
    fun httpsToAnotherHostIsRefused() {
        assertEquals(
            "Host 'other.example' in invalid. Only requests to bank.example are allowed.",
            rejection("https://other.example/page"),
        )
    }
}
