/*
 * Builds the PDF HTML for two and for three detail pairs and compares how many rows are opened
 * with how many are closed. Strings are faked as empty.
 */
package app.sendmoney.pdf

import android.util.Pair
import app.di.providers3.TimeManagerProvider
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail pairs are laid out two per row, and no empty row is left open whatever their count.
 */
@RunWith(RobolectricTestRunner::class)
class PdfDocumentBuilderTest {

    private val strings = fake<LocalizedStrings> { _, _ -> "" }

    /**
     * Sets a headline and n pairs of "Label i" and "Value i", then reads the content as text.
     */
    private fun contentWith(pairs: Int): String = PdfDocumentBuilder(strings, TimeManagerProvider.get()).apply {
        headline = "Standing order"
        itemPairs = (1..pairs).map { Pair<CharSequence, CharSequence>("Label $it", "Value $it") }
    }.getContent().toString()

    @Test
    fun rowsStayBalancedForEvenAndOddPairCounts() {
        for (pairs in listOf(2, 3)) {
            val html = contentWith(pairs)
            assertTrue(html.contains("Standing order") && html.contains("Value $pairs"))
            // The pattern "<tr" also matches a tag with attributes, so every opened row is
            // counted. With three pairs the last row holds a single pair and still must close.
            assertEquals(Regex("<tr").findAll(html).count(), Regex("</tr>").findAll(html).count())
        }
    }
}
