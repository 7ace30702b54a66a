/*
 * Shows a text field's content with line breaks and spaces removed and, when isSepa is true, split
 * into groups of four characters joined by one space. filter builds the shown string and pairs it
 * with an offset mapping, so cursor and selection positions translate between typed and shown
 * text. With isSepa false, the cleaned text is shown with the identity mapping.
 */
package app.text.separator

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SeparatorVisualTransformation(
    private val isSepa: Boolean = true
) : VisualTransformation {

    companion object {
        const val DEVIDER = " "
    }

    private fun String.removeLineBreaks() = replace("\n", "").replace("\r", "").trim()
    private fun String.removeSpaces() = trim().replace(" ", "")

    // Splits the cleaned input into blocks of four characters when separation is enabled.
    private fun formatGrouped(input: String): String {
        val digits = input.removeLineBreaks().removeSpaces()
        return if (digits.length >= 4 && isSepa) {
            // Exactly four characters get no separator, while "123456789" becomes "1234 5678 9".
            val sep = if (digits.length == 4) "" else DEVIDER
            digits.substring(0, 4) + sep + digits.substring(4).chunked(4).joinToString(separator = sep)
        } else {
            digits
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val formattedText = formatGrouped(text.text)
        val fmt = if (!isSepa) IdentityOffsetMapping else SeparatorOffsetMapping(formattedText, DEVIDER.single())
        return TransformedText(AnnotatedString(formattedText), fmt)
    }

    private class SeparatorOffsetMapping(
        private val maskedText: String,
        private val groupingSeparator: Char
    ) : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int =
            offset + countSeparators(offset, maskedText)

        override fun transformedToOriginal(offset: Int): Int {
            // Counts separators among the first offset shown characters, so offset 6 in "1234
            // 5678" maps to 6 - 1 = 5.
            val separatorsBeforeOffset = maskedText.take(offset).count { it == groupingSeparator }
            return offset - separatorsBeforeOffset
        }

        private fun countSeparators(offset: Int, text: String): Int {
            // The separators in the first offset characters push the end further, so the slice is
            // widened and counted again. For "1234 5678" at offset 5, the first count is one, the
            // slice widens to six characters, and the count is still one, returning 6.
            val originalText = text.substring(0, offset)
            val separatorsBeforeOffset = originalText.count { it == groupingSeparator }
            val maskedTextOffset = offset + separatorsBeforeOffset
            val maskedTextUpToOffset = text.substring(0, maskedTextOffset)
            return maskedTextUpToOffset.count { it == groupingSeparator }
        }
    }

    private object IdentityOffsetMapping : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = offset
        override fun transformedToOriginal(offset: Int): Int = offset
    }
}
