package app.navigation20

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The query parameters a web-view deep link hands on to its page: the pairs after the first "&" segment (which holds
 * the scheme, host and navigation key), without any pair naming an id; a pair with no key, no value or not exactly
 * one "=" makes the whole answer empty; a repeated key keeps its last value.
 */
@RunWith(RobolectricTestRunner::class)
class UriExtensionsTest {

    @Test
    fun theExtraPairsOfAWebViewLinkAreHandedOn() {
        val uri = Uri.parse("app://deeplink?n=webview&id=faq&utm_source=push&campaign=spring")
        assertEquals(mapOf("utm_source" to "push", "campaign" to "spring"), uri.parseQueryParameters())
    }

    @Test
    fun idPairsAreSkippedAndAMalformedPairEmptiesTheAnswer() {
        assertEquals(mapOf("a" to "2"), Uri.parse("app://x?n=w&a=1&a=2").parseQueryParameters())
        assertEquals(emptyMap<String, String>(), Uri.parse("app://x?n=w").parseQueryParameters())
        assertEquals(emptyMap<String, String>(), Uri.parse("app://x?n=w&a=1&b=").parseQueryParameters())
        assertEquals(emptyMap<String, String>(), Uri.parse("app://x?n=w&a=1&b").parseQueryParameters())
        assertEquals(emptyMap<String, String>(), Uri.parse("app://x?n=w&a=1&b=2=3").parseQueryParameters())
        // a pair naming an id is skipped before it is read, even a malformed one
        assertEquals(mapOf("a" to "1"), Uri.parse("app://x?n=w&a=1&offer_id").parseQueryParameters())
    }
}
