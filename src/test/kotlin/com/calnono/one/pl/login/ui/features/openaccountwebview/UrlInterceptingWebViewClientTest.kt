/*
 * Tests that the URL-intercepting client sends a load to its action only when the named query
 * parameter has the given value, and otherwise defers to the wrapped client. The client returns
 * whichever handler's answer applies. Both handlers log the URL they receive.
 */
package com.calnono.one.pl.login.ui.features.openaccountwebview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlInterceptingWebViewClientTest {

    @Test
    fun `only a load whose query parameter has the given value is handed to the action, others go to the wrapped client`() {
        val intercepted = mutableListOf<Uri>()
        val upstream = mutableListOf<Uri>()
        val client = UrlInterceptingWebViewClient(object : WebViewClient() {
            // The wrapped client records each URL and declines to override, answering false.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?) = false.also { upstream += request!!.url }
        }, "process", "ekyc") { intercepted += it; true }
        val webView = WebView(ApplicationProvider.getApplicationContext())
        // The fake request answers only getUrl; any other call fails with the method name.
        fun load(url: String) = client.shouldOverrideUrlLoading(webView, fake<WebResourceRequest> { n, _ -> if (n == "getUrl") Uri.parse(url) else error(n) })

        val answers = listOf(load("https://bank.example/open?process=ekyc&id=7"), load("https://bank.example/open?process=form"))

        // True comes from the action and false from the wrapped client.
        assertEquals(listOf(true, false), answers)
        assertEquals(listOf(Uri.parse("https://bank.example/open?process=ekyc&id=7")), intercepted)
        assertEquals(listOf(Uri.parse("https://bank.example/open?process=form")), upstream)
    }
}
