/*
 * toHostSpec turns a WebAppDefinition into a CertsPinningConfig of its URL's host and pin list.
 * The sameHost extension compares a Uri's host with that of a definition URL. Robolectric is
 * needed for android.net.Uri.
 */
package eu.pelravex.vas.topups

import android.net.Uri
import app.webview.pinning.CertsPinningConfig
import eu.pelravex.vas.topups.WebAppHosts.sameHost
import eu.pelravex.vas.topups.api.model.WebAppDefinition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The web store's pinning: the definition's host with its fingerprints; pages must stay on that host. */
@RunWith(RobolectricTestRunner::class)
class WebAppHostsTest {

    @Test
    fun pinsTheDefinitionsHostWithItsFingerprints() {
        assertEquals(
            CertsPinningConfig("store.example", listOf("sha256/AAA")),
            WebAppHosts.toHostSpec(WebAppDefinition("https://store.example/app", "TOPUP", listOf("sha256/AAA")))
        )
        // A definition without pins yields an empty list rather than failing.
        assertEquals(
            CertsPinningConfig("store.example", emptyList()),
            WebAppHosts.toHostSpec(WebAppDefinition("https://store.example/app", "TOPUP"))
        )
        // Path and query are ignored; only the host is compared.
        assertTrue(Uri.parse("https://store.example/pay?x=1").sameHost("https://store.example/app"))
        assertFalse(Uri.parse("https://other.example/pay").sameHost("https://store.example/app"))
    }

    @Test
    fun aDefinitionWithoutHostIsRefused() {
        assertThrows(InvalidWebAppDefinitionException::class.java) {
            // "store/app" has no scheme, so it parses with no host, and toHostSpec throws.
            WebAppHosts.toHostSpec(WebAppDefinition("store/app", "TOPUP"))
        }
    }
}
