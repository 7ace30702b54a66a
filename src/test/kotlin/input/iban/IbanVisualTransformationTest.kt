/*
 * Tests the IBAN display transformation. With SEPA and NRB on, the digits are grouped as two and
 * then fours, and offsets map both ways. Outside SEPA the text is untouched.
 */
package input.iban

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class IbanVisualTransformationTest {

    @Test
    fun anNrbWithItsPrefixIsGroupedAfterTheTwoDigitsAndTheCursorFollows() {
        val transformed = IbanVisualTransformation(isSepa = true, isNrb = true).filter(AnnotatedString("12345678"))

        assertEquals("12 3456 78", transformed.text.text)
        // Original offset 7, just before the "8", follows two inserted spaces: 7 + 2 = 9.
        assertEquals(9, transformed.offsetMapping.originalToTransformed(7))
        assertEquals(7, transformed.offsetMapping.transformedToOriginal(9))
    }

    @Test
    fun outsideSepaTheTextStaysAsTyped() {
        val transformed = IbanVisualTransformation(isSepa = false, isNrb = true).filter(AnnotatedString("12345678"))

        assertEquals("12345678", transformed.text.text)
    }
}
