package money.input

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How a typed amount is shown in the amount fields (with '.' grouping and ',' decimals): the integer digits are
 * grouped in threes from the right and the decimals kept, and the caret keeps its place across the grouping marks in
 * both directions; leading zeros and stray grouping marks are dropped, a lone '.' is read as the decimal mark, extra
 * decimals are cut to the field's limit, and an empty field stays empty.
 */
class DecimalVisualTransformationTest {
    private val transformation = DecimalVisualTransformation(groupingSeparator = '.', decimalSeparator = ',')

    private fun shown(typed: String) = transformation.filter(AnnotatedString(typed)).text.text

    @Test
    fun digitsAreGroupedInThreesAndTheCaretFollows() {
        val shown = transformation.filter(AnnotatedString("1234567,8"))
        assertEquals("1.234.567,8", shown.text.text)
        val offsets = shown.offsetMapping
        assertEquals(listOf(0, 1, 3, 7, 11), listOf(0, 1, 2, 5, 9).map { offsets.originalToTransformed(it) })
        assertEquals(listOf(1, 1, 4, 9), listOf(1, 2, 5, 11).map { offsets.transformedToOriginal(it) })
    }

    @Test
    fun cleaningOfWhatIsTyped() {
        assertEquals("1.234,5", shown("1234.5"))
        assertEquals("12.345", shown("0012345"))
        assertEquals("1.234.567", shown("1.234.567"))
        assertEquals("12,34", shown("0012.345"))
        assertEquals("12,34", shown("12,3456"))
        assertEquals("999", shown("999"))
        assertEquals("", shown(""))
        assertEquals("12,5", DecimalVisualTransformation(groupingSeparator = '.', decimalSeparator = ',', maxDecimalLength = 1).filter(AnnotatedString("12,56")).text.text)
    }
}
