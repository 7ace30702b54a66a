/*
 * Runs one CmpWebViewClient through a recording listener and a Robolectric WebView. Four link
 * loads decide which loads are overridden, then a page cycle with interception on shows when the
 * loader appears and hides, which requests are reported and what script is run. The shared events
 * list fixes the order of every callback.
 */
package app.consent.web

import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offer web view's client: external links leave the page, the target address redirects once, the stored consent is put back when a page ends, requests are reported only while interception is on. */
@RunWith(RobolectricTestRunner::class)
class CmpWebViewClientTest {

    /**
     * Every listener callback appends here, so one assertion checks both which callbacks ran and
     * in what order.
     */
    private val events = mutableListOf<String>()

    private val listener = object : CmpWebViewClient.WebListener {
        override fun setVisibility(visibility: Int) { events += if (visibility == View.GONE) "hide loader" else "show loader" }
        override fun onRequest(view: WebView, url: String) { events += "request $url" }
        override fun interceptRequest(view: WebView, url: String): WebResourceResponse? = null
        // Answers false, matching the false the client returns for the links it leaves to the
        // page.
        override fun shouldOverride(view: WebView, url: String): Boolean { events += "page decides $url"; return false }
        // Holds quotes so the test can see how they are escaped in the injected script.
        override fun getConsent() = "yes \"all\""
        override fun onExternalLink(url: String) { events += "external $url" }
        override fun onRedirect() { events += "redirect" }
    }

    @Test
    fun linksRedirectsConsentAndInterception() {
        val view = WebView(ApplicationProvider.getApplicationContext())
        // The target address differs in case from the links that match it; the second link also
        // has a leading space and a query, and still counts as the target.
        val client = CmpWebViewClient(listener, "https://bank.example/Offer/Done")

        // In order: an external link is reported and overridden; the first hit on the target is
        // reported as a redirect and overridden; the second hit is left to the page; external=0 is
        // treated as an ordinary link.
        val overridden = listOf(
            client.shouldOverrideUrlLoading(view, "https://shop.example/terms?external=1"),
            client.shouldOverrideUrlLoading(view, " https://bank.example/offer/done?id=7"),
            client.shouldOverrideUrlLoading(view, "https://bank.example/offer/done?id=8"),
            client.shouldOverrideUrlLoading(view, "https://shop.example/terms?external=0"))
        client.setInterceptEnabled(true)
        client.onPageStarted(view, "https://bank.example/offer", null)
        client.shouldInterceptRequest(view, "https://bank.example/a.js")
        client.onPageFinished(view, "https://bank.example/offer")
        // Requested after onPageFinished with interception never switched off here, yet it is
        // expected not to appear in events.
        client.shouldInterceptRequest(view, "https://bank.example/b.js")

        assertEquals(listOf(true, true, false, false), overridden)
        assertEquals(listOf("external https://shop.example/terms?external=1", "redirect",
            "page decides https://bank.example/offer/done?id=8", "page decides https://shop.example/terms?external=0",
            "show loader", "request https://bank.example/a.js", "hide loader"), events)
        // The consent is written to localStorage under cmp_consent, with its inner quotes
        // backslash-escaped inside a double-quoted script string.
        assertEquals("localStorage.setItem(\"cmp_consent\", \"yes \\\"all\\\"\");", shadowOf(view).lastEvaluatedJavascript)
    }
}
