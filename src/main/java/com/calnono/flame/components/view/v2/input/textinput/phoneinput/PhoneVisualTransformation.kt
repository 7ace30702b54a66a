/*
 * Shows a phone number with a space after every groupBy digits and maps cursor offsets between the
 * raw and spaced text. With groupBy zero or below, text and offsets pass through unchanged.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.floor

class PhoneVisualTransformation(private val groupBy: Int) : VisualTransformation {
    // Accounts for the single space inserted after every group of digits
    private val offsetMapping: OffsetMapping = object : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int {
            return if (groupBy > 0) {
                // A full group plus its space spans groupBy + 1 characters. With groupBy 3, offset
                // 5 in "123 456" maps to 5 - 1 = 4.
                offset - floor((offset / (groupBy + 1).toDouble())).toInt()
            } else {
                offset
            }
        }

        override fun originalToTransformed(offset: Int): Int {
            return if (groupBy > 0) {
                if (offset == 0) {
                    0
                } else {
                    // With groupBy 3, raw offset 3 stays 3, before the space, and offset 4 becomes
                    // 4 + 1 = 5, after it.
                    offset + floor(((offset - 1) / groupBy).toDouble()).toInt()
                }
            } else {
                offset
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val newString = if (groupBy > 0) {
            // chunked needs a positive size, hence the guard; "1234567" becomes "123 456 7".
            text.chunked(groupBy).joinToString(separator = " ").plainToAnnotatedString()
        } else {
            text.toAnnotatedString()
        }
        return TransformedText(newString, offsetMapping)
    }
}
