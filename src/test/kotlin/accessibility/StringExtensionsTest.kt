package accessibility

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class StringExtensionsTest {
    /** Avatar initials: the first letters of the first two words, upper-cased, repeated spaces skipped. */
    @Test
    fun initialsTakeTheFirstTwoWords() {
        assertEquals("AM", "anna  maria kowalska".initials())
    }

    /** rgba() text from the server becomes a colour with its alpha. */
    @Test
    fun rgbaTextIsParsedWithItsAlpha() {
        assertEquals(Color(253, 218, 218).copy(alpha = 0.5f), "rgba(253, 218, 218, 0.5)".parseRgbaColor())
    }
}
