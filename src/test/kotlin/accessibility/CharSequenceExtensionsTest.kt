/*
 * Builds a SpannableString with a bold span over "Read" and a URL span over "terms", and checks
 * what toAnnotatedString turns each one into.
 */
package accessibility

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HTML-like Android spans become Compose styles and URL annotations on the same ranges. */
@RunWith(RobolectricTestRunner::class)
class CharSequenceExtensionsTest {
    @Test
    fun boldAndLinkSpansAreCarriedOver() {
        val text = SpannableString("Read the terms").apply {
            // End offsets are exclusive: 0 to 4 covers "Read", and 9 to 14 covers "terms".
            setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(URLSpan("https://example.org/terms"), 9, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val result = text.toAnnotatedString()
        // Exactly one span style is expected, so the URL span adds no style of its own, only an
        // annotation.
        assertEquals(listOf(Triple(FontWeight.Bold, 0, 4)), result.spanStyles.map { Triple(it.item.fontWeight, it.start, it.end) })
        // URL annotations are looked up under the tag URL across the whole 14-character text, and
        // the link string becomes each annotation's item.
        assertEquals(listOf(Triple("https://example.org/terms", 9, 14)),
            result.getStringAnnotations("URL", 0, 14).map { Triple(it.item, it.start, it.end) })
    }
}
