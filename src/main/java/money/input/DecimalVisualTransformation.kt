/*
 * Displays a decimal amount with grouping separators between every three integer digits, while the
 * field keeps its plain text. filter passes the raw text through DecimalFormatter's cleaning and
 * separator normalization, then groups the integer part. It attaches an offset mapping that moves
 * cursor positions between the plain and grouped text by counting grouping separators.
 */
package money.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DecimalVisualTransformation(
    groupingSeparator: Char,
    decimalSeparator: Char,
    maxDecimalLength: Int = 2,
    maxIntegerLength: Int = 12,
) : VisualTransformation {
    /**
     * Positional arguments follow DecimalFormatter's constructor order: integer limit, decimal
     * limit, decimal separator, grouping separator.
     */
    private val formatter = DecimalFormatter(
        maxIntegerLength,
        maxDecimalLength,
        decimalSeparator,
        groupingSeparator,
    )

    override fun filter(text: AnnotatedString): TransformedText {
        // This runs before normalizePastedText, so grouping separators are already removed or
        // turned into the decimal separator before every ',' and '.' becomes the decimal
        // separator.
        val cleanedText = formatter.cleanInput(text.text)
        val normalizedText = formatter.normalizePastedText(cleanedText)
        val formattedText = formatGroupedText(normalizedText)
        val offsetMapping =
            DecimalOffsetMapping(transformedText = formattedText, groupingSeparator = formatter.getGroupingSeparator())
        return TransformedText(AnnotatedString(formattedText), offsetMapping)
    }

    private class DecimalOffsetMapping(
        private val transformedText: String,
        private val groupingSeparator: Char,
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = offset + countSeparatorsUpTo(offset, transformedText)

        override fun transformedToOriginal(offset: Int): Int = offset -
            transformedText.take(offset).count { it == groupingSeparator }

        /**
         * Example with "1,234,567": offset 4 reads "1,23", which has one separator. It then widens
         * to "1,234" and still counts one, so the cursor maps to 5.
         */
        private fun countSeparatorsUpTo(offset: Int, text: String): Int {
            val substring = text.substring(0, offset)
            val separatorsBeforeOffset = substring.count { it == groupingSeparator }
            val expandedPrefix = text.substring(0, offset + separatorsBeforeOffset)
            return expandedPrefix.count { it == groupingSeparator }
        }
    }

    /**
     * Example: "1234567.89" with '.' gives "1,234,567.89"; empty text gives an empty string.
     */
    private fun formatGroupedText(originalText: String): String {
        val decimalIndex = formatter.getDecimalSeparator()
        val decimalPart = if (originalText.contains(decimalIndex)) {
            originalText.substring(originalText.indexOf(formatter.getDecimalSeparator()))
        } else {
            ""
        }

        // Groups the integer part in threes from the right
        val formattedIntegerPart = originalText.dropLast(decimalPart.length)
            .reversed()
            .chunked(3)
            .joinToString(formatter.getGroupingSeparator().toString())
            .reversed()

        return buildString {
            if (originalText.isNotEmpty()) {
                append(formattedIntegerPart)
                if (originalText.contains(decimalIndex) && decimalPart.isNotEmpty()) {
                    append(decimalPart)
                }
            }
        }
    }
}
