package app.text.separator

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientIbanState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How a new recipient's IBAN is shown while it is typed (the send-money IBAN state's default transformation): the
 * number is cleaned of spaces and line breaks and shown in groups of four, and the caret keeps its place across the
 * inserted separators in both directions; four characters get no trailing separator, and without separation the
 * cleaned text maps one to one.
 */
class SeparatorVisualTransformationTest {

    @Test
    fun theIbanIsShownInGroupsOfFourAndTheCaretFollows() {
        val shown = NewRecipientIbanState().ibanVisualTransformation.filter(AnnotatedString("PL61109010140000071219812874"))
        assertEquals("PL61 1090 1014 0000 0712 1981 2874", shown.text.text)
        val offsets = shown.offsetMapping
        assertEquals(listOf(0, 4, 6, 9, 11, 34), listOf(0, 4, 5, 8, 9, 28).map { offsets.originalToTransformed(it) })
        assertEquals(listOf(4, 4, 5, 8, 28), listOf(4, 5, 6, 10, 34).map { offsets.transformedToOriginal(it) })
    }

    @Test
    fun cleaningShortInputAndNoSeparation() {
        assertEquals("PL61 1090 1014", SeparatorVisualTransformation().filter(AnnotatedString(" PL61 1090\n1014\r")).text.text)
        assertEquals("1234", SeparatorVisualTransformation().filter(AnnotatedString("1234")).text.text)
        assertEquals("123", SeparatorVisualTransformation().filter(AnnotatedString("123")).text.text)

        val plain = SeparatorVisualTransformation(isSepa = false).filter(AnnotatedString("1234 5678"))
        assertEquals("12345678", plain.text.text)
        assertEquals(6, plain.offsetMapping.originalToTransformed(6))
    }
}
