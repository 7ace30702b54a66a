/*
 * Drives PolandDocumentsOkHttpNetDataSource through an OkHttpClient whose interceptor records each
 * outgoing request and answers it itself with a chosen status and the body "PDF", so no network is
 * touched. The tests then check two things: the bytes the source returns, and the shape of the
 * recorded request, meaning its method, URL, Authorization header and body.
 */
package com.calnono.one.pl.data.feature.documents

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PolandDocumentsOkHttpNetDataSourceTest {

    /**
     * Shared by every source() built in one test, so the first test clears it between its two
     * downloads to let single() see only the latest request.
     */
    private val requests = mutableListOf<Request>()

    private fun source(code: Int) = PolandDocumentsOkHttpNetDataSource(
        OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body("PDF".toResponseBody(null)).build()
        }.build()
    )

    @Test
    fun `a centrum24 post link is sent as JSON with the bearer token and other links as a plain GET`() {
        // This query carries access_token, nodeRef and method=post on a centrum24 host. The
        // expected results show the token moving into a Bearer header, nodeRef moving into a JSON
        // body, and the query being cut from the URL.
        val bytes = source(200).fetchDocument("https://centrum24.example/doc?access_token=abc&nodeRef=n1&method=post")
        assertEquals("PDF", String(bytes))
        with(requests.single()) {
            assertEquals("POST https://centrum24.example/doc Bearer abc", "$method $url ${header("Authorization")}")
            assertEquals("{\"nodeRef\":\"n1\"}", Buffer().also { body!!.writeTo(it) }.readUtf8())
        }

        requests.clear()
        // The same query goes to another host, and the expected line shows the URL kept whole with
        // no Authorization header, so header() yields null.
        source(200).fetchDocument("https://other.example/doc?access_token=abc&method=post")
        assertEquals("GET https://other.example/doc?access_token=abc&method=post null", requests.single().let { "${it.method} ${it.url} ${it.header("Authorization")}" })
    }

    @Test
    fun `a refused download gives no bytes`() {
        // Under a 404 the returned array is empty, and the variant that takes a header map still
        // sends a POST.
        assertEquals(0, source(404).fetchDocumentWithHeaders("https://other.example/form", mapOf("id" to "7")).size)
        assertEquals("POST", requests.single().method)
    }
}
