package eu.pelravex.vas.phrases

import androidx.test.core.app.ApplicationProvider
import app.res.StringIds2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Phrases delivered as a file: a text is found by its string's entry name (not its numeric id); a string the file
 * does not name, or an empty file, gives null so the caller falls back to its resources.
 */
@RunWith(RobolectricTestRunner::class)
class FilePhrasesTest {

    private val resources = ApplicationProvider.getApplicationContext<android.app.Application>().resources

    @Test
    fun aPhraseIsFoundByItsEntryNameAndOthersFallBack() {
        val named = resources.getResourceEntryName(StringIds2.stringLowerA1)
        val phrases = FilePhrases(mapOf(named to "Order %s paid"))

        assertEquals("Order %s paid", phrases.getPhrase(StringIds2.stringLowerA1, resources))
        assertEquals("Order 12 paid", phrases.getFormattedPhrase(StringIds2.stringLowerA1, resources, "12"))
        assertNull(phrases.getPhrase(StringIds2.stringD3, resources))
        assertNull(phrases.getFormattedPhrase(StringIds2.stringD3, resources, "12"))

        val empty = FilePhrases(emptyMap())
        assertNull(empty.getPhrase(StringIds2.stringLowerA1, resources))
        assertNull(empty.getFormattedPhrase(StringIds2.stringLowerA1, resources, "12"))
    }
}
