/*
 * Checks UriUtils on parsed Uris: reading the subject and body from a mailto address, and telling
 * whether an address ends in a PDF file.
 */
package eu.pelravex.vas.payment2

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriUtilsTest {

    @Test
    fun mailUriGivesSubjectAndBodyAndSkipsBadParameters() {
        // The bare "bad" parameter has no value and does not stop the body after it from being
        // read.
        val data = UriUtils.parseMailUri(Uri.parse("mailto:help@shop.test?subject=Order&bad&body=Hello"))
        assertEquals("Order", data.subject)
        assertEquals("Hello", data.text)
        // With no query the subject is null.
        assertNull(UriUtils.parseMailUri(Uri.parse("mailto:help@shop.test")).subject)
    }

    @Test
    fun onlyAPdfAddressIsAPdf() {
        assertTrue(UriUtils.isPdf(Uri.parse("https://shop.test/terms.pdf")))
        // ".pdf" inside the path but not at its end does not count.
        assertFalse(UriUtils.isPdf(Uri.parse("https://shop.test/terms.pdf.html")))
    }
}
