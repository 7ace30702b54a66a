/*
 * Displays account input in space-separated groups of four while the underlying text stays
 * unspaced. When isSepa is set, filter picks one of two layouts. If isNrb is set and the first two
 * characters are digits, those two stand alone, followed by a space. Otherwise grouping starts at
 * the first character. Each layout has its own OffsetMapping, built from withSeparators and
 * withoutSeparators, so cursor positions translate between raw and shown text. Without isSepa,
 * text passes through with an identity mapping.
 */
package input.iban

import accessibility.plainToAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.common.view.isDigitsOnly

class IbanVisualTransformation(
	private val isSepa: Boolean,
	private val isNrb: Boolean
) : VisualTransformation {
	
	override fun filter(text: AnnotatedString): TransformedText =
		if (isSepa) {
			val hasCountryCode = hasCountryPrefix(text.toString())
			
			val transformedText = when {
				// Padding with two zeros makes the prefix end the first chunk, and substring drops
				// the padding, e.g. "12345678" becomes "0012 3456 78", then "12 3456 78".
				hasCountryCode -> (("00" + text).chunked(4).joinToString(" ").substring(2))
					.plainToAnnotatedString()
				
				!hasCountryCode -> text.toString().chunked(4).joinToString(" ")
					.plainToAnnotatedString()
				
				else -> throw NoWhenBranchMatchedException()
			}
			
			TransformedText(
				transformedText,
				if (hasCountryCode) {
					sepaMapping
				} else {
					directMapping
				}
			)
		} else {
			TransformedText(
				text,
				OffsetMapping.Identity
			)
		}
	
	private fun hasCountryPrefix(text: String) = isNrb && text.length >= COUNTRY_PREFIX_LENGTH &&
		text.substring(
			0,
			COUNTRY_PREFIX_LENGTH
		).isDigitsOnly()
	
	// The two-digit prefix stands alone, followed by a separator, before the groups of four
	private val sepaMapping = object : OffsetMapping {
		
		override fun transformedToOriginal(offset: Int): Int {
			return if (offset > COUNTRY_PREFIX_LENGTH) {
				withoutSeparators(offset - COUNTRY_PREFIX_LENGTH - 1) + COUNTRY_PREFIX_LENGTH
			} else {
				offset
			}
		}
		
		override fun originalToTransformed(offset: Int): Int {
			return if (offset > COUNTRY_PREFIX_LENGTH) {
				// Example: raw offset 6 in "12345678" maps to withSeparators(4) + 3 = 7, just
				// after the 6 in "12 3456 78".
				withSeparators(offset - COUNTRY_PREFIX_LENGTH) + COUNTRY_PREFIX_LENGTH + 1
			} else {
				offset
			}
		}
	}
	
	private val directMapping = object : OffsetMapping {
		override fun transformedToOriginal(offset: Int) = withoutSeparators(offset)
		override fun originalToTransformed(offset: Int) = withSeparators(offset)
	}
	
	private fun withoutSeparators(offset: Int): Int =
		if (offset > FOUR) offset - offset / 5 else offset
	
	private fun withSeparators(offset: Int): Int =
		if (offset > FOUR) offset + offset / FOUR - if (offset % FOUR == 0) CORRECTION else NONE else offset
	
	private companion object {
		const val FOUR = 4
		const val NONE = 0
		const val CORRECTION = 1
		const val COUNTRY_PREFIX_LENGTH = 2
	}
}
