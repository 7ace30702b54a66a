package money.input

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.min

/**
 * A comprehensive decimal formatting utility class that handles all aspects of decimal input formatting.
 *
 * This class provides functionality for formatting decimal inputs with the following features:
 * - Handles both decimal and grouping separators based on locale
 * - Supports configurable maximum integer and decimal lengths
 * - Processes input text to maintain proper decimal formatting
 * - Handles cursor position updates during text transformations
 * - Supports normalization of pasted text
 * - Manages leading zeros and redundant zeros
 * - Evaluates edit actions to determine if they should be rejected
 *
 * @param maxIntegerLength Maximum number of digits allowed before the decimal separator
 * @param maxDecimalLength Maximum number of decimal digits (after the separator)
 * @param decimalSeparator Character used to separate the whole and fractional parts (depends on locale)
 * @param groupingSeparator Character used to group digits (usually for thousands)
 */
class DecimalFormatter(
    private val maxIntegerLength: Int = 12,
    private val maxDecimalLength: Int = 2,
    private val decimalSeparator: Char = DecimalFormat().decimalFormatSymbols.decimalSeparator,
    private val groupingSeparator: Char = DecimalFormat().decimalFormatSymbols.groupingSeparator,
) {
    // Flag to track if a leading zero has been manually added
    private var leadingZeroAdded = false

    /**
     * Data class to store information about inserted characters during text editing operations.
     * This helps track the changes and ensure proper formatting is applied.
     *
     * @param text The text that was inserted
     * @param start Starting position of the insertion
     * @param end Ending position of the insertion
     */
    data class CharactersAdded(
        val text: String,
        val start: Int,
        val end: Int,
    )

    /**
     * Formats text that was directly added through character insertion.
     * Handles conversion between different decimal/grouping separators and removes unwanted grouping separators.
     *
     * @param text The original text
     * @param ca Information about the characters that were added
     * @return The formatted text with proper separators
     */
    private fun formatInsertedCharacters(text: String, ca: CharactersAdded): String {
        /**
         * Inside the inserted range [start, end), grouping separators become decimal separators.
         * Every other grouping separator in the text is then dropped. With ',' as decimal and '.'
         * as grouping, "12.5" with start 2, end 3 becomes "12,5". start and end must lie within
         * the text or substring throws.
         */
        return (text.substring(0, ca.start) + text.substring(ca.start, ca.end).replace(groupingSeparator, decimalSeparator) + text.substring(ca.end)).replace(groupingSeparator.toString(), "")
    }

    /**
     * Adds a leading zero to text when needed (e.g., when text starts with a decimal separator).
     * Sets the leadingZeroAdded flag.
     *
     * @param text The text to prepend a zero to
     * @return The text with a leading zero
     */
    private fun prependZero(text: String): String {
        leadingZeroAdded = true
        return "0$text"
    }

    /**
     * Validates if a numeric string is within the allowed integer and decimal length constraints.
     * Checks both the total integer digits and decimal places don't exceed configured limits.
     *
     * @param string The numeric string to validate
     * @param integerLimit Maximum allowed digits before decimal separator
     * @param decimalLimit Maximum allowed digits after decimal separator
     * @return Boolean indicating if the string is within limits
     */
    private fun isWithinLimits(
        string: String,
        integerLimit: Int,
        decimalLimit: Int,
    ): Boolean {
        // Only the first two parts are checked, so callers must allow at most one separator;
        // isValidInput counts them first. With limits 12 and 2, "123,456" fails because its
        // decimal part has three digits.
        val splitted = string.split(decimalSeparator)
        return if (splitted.size != 1) {
            splitted[0].length <= integerLimit && splitted[1].length <= decimalLimit
        } else {
            splitted[0].length <= integerLimit
        }
    }

    /**
     * Truncates decimal places to the configured maximum length.
     * Only processes strings containing exactly one decimal separator.
     *
     * @param text The text to process
     * @return Text with decimal places truncated to configured maximum
     */
    private fun truncateDecimals(text: String): String {
        // Text with no separator, or with several, is returned unchanged. With maxDecimalLength 2,
        // "1,2345" becomes "1,23".
        if (text.count { it == decimalSeparator } == 1) {
            val integerPart = text.split(decimalSeparator)[0]
            val decimalPart = text.split(decimalSeparator)[1]
            // min keeps substring in range when there are fewer decimals than the limit, so "1,2"
            // stays "1,2".
            val truncatedDecimalPart = decimalPart.substring(0, min(decimalPart.length, maxDecimalLength))
            return "$integerPart$decimalSeparator$truncatedDecimalPart"
        }
        return text
    }

    /**
     * Checks if the text starts with a decimal separator.
     *
     * @param text The text to check
     * @return Boolean indicating if the text starts with a decimal separator
     */
    private fun startsWithDecimalSeparator(text: String): Boolean =
        text.isNotEmpty() && text.first() == decimalSeparator

    /**
     * Validates if the text contains only digits and the decimal separator.
     *
     * @param text The text to validate
     * @return Boolean indicating if the text is a valid number format
     */
    private fun isValidNumber(text: String): Boolean =
        text.matches(Regex("[\\d$decimalSeparator]+")) || text.isEmpty()

    /**
     * Utility function that ensures the returned value is not below zero
     */
    private fun Int.clampNonNegative(): Int = coerceAtLeast(minimumValue = 0)

    /**
     * Handles cases where field has too many decimal zeros to simplify the decimal part.
     * Removes redundant trailing zeros and normalizes the amount format.
     *
     * @param value The TextFieldValue to process
     * @return Modified TextFieldValue with simplified decimal part, or original if no changes needed
     */
    private fun stripRedundantZeros(value: TextFieldValue): TextFieldValue {
        // Applies only when the cursor is collapsed at position 0.
        val isInsideDecimalSeparator = value.selection.start == 0 && value.selection.end == 0
        val containsExtraZeros = value.text.endsWith("$decimalSeparator" + "00")

        // With ',' as separator, "5,00" with the cursor at 0 becomes "5", and the cursor moves to
        // the end (1).
        if (isInsideDecimalSeparator && containsExtraZeros) {
            val textWithRemovedTrailingZeros = normalizeAmount(value.text)
            val fixedTextFieldValue = TextFieldValue(
                text = textWithRemovedTrailingZeros,
                selection = TextRange(textWithRemovedTrailingZeros.length, textWithRemovedTrailingZeros.length),
            )
            return fixedTextFieldValue
        }
        return value
    }

    /**
     * Removes leading zeros, unless the text starts with a zero followed by the decimal separator
     *
     * @param text The desired text to process
     * @return String
     */
    private fun stripLeadingZeros(text: String): String {
        // A single character, including "0", is kept as is.
        if (text.isEmpty() || text.length == 1) return text

        // Text that doesn't start with '0', or that starts with "0" followed by the separator,
        // keeps its zeros.
        if (text.first() != '0' || (text.first() == '0' && text[1] == decimalSeparator)) return text

        var leadingZeroCount = 0
        while (leadingZeroCount < text.length && text[leadingZeroCount] == '0') {
            if (text[leadingZeroCount] == '0') {
                leadingZeroCount++
            } else {
                return text
            }
        }
        // All-zero text collapses to one "0"; otherwise the zeros are cut, e.g. "0005" becomes
        // "5".
        return if (leadingZeroCount == text.length) {
            text.substring(0, 1)
        } else {
            text.substring(leadingZeroCount)
        }
    }

    /**
     * Normalizes input text that may have inconsistent separator usage.
     * Converts grouping separators to decimal separators when appropriate.
     *
     * @param newText The input text to normalize
     * @return Text with normalized separators
     */
    fun normalizeSeparators(newText: String): String {
        var result = newText
        // A lone grouping separator with no decimal separator is read as the decimal point. With
        // '.' as decimal and ',' as grouping, "12,5" becomes "12.5", while "1,234,5" stays
        // unchanged.
        if (newText.count { it == groupingSeparator } == 1 &&
            newText.count { it == decimalSeparator } == 0
        ) {
            result = newText.replace(groupingSeparator, decimalSeparator)
        }
        return result
    }

    /**
     * Filters input based on the changes between old and new text field values.
     * Handles special cases for character insertion and maintains proper formatting.
     *
     * @param oldValue Previous TextFieldValue state
     * @param newValue New TextFieldValue state after user input
     * @return Filtered text string with proper formatting
     */
    fun filterInput(oldValue: TextFieldValue, newValue: TextFieldValue): String =
        if (findAddedCharacters(oldValue, newValue).text.contains(groupingSeparator.toString())) {
            // The templates below are built from the old text with the selection replaced by a
            // single separator. So the selection of fixedOldValue must lie within its text.
            val fixedOldValue = stripRedundantZeros(oldValue)
            // When the new text equals the old text with just a decimal separator typed over the
            // selection, it is kept. When it equals the old text with one grouping separator
            // typed, that separator becomes a decimal separator. Any other edit loses all grouping
            // separators.
            when (newValue.text) {
                fixedOldValue.text.substring(0, fixedOldValue.selection.start) +
                    decimalSeparator + fixedOldValue.text.substring(
                    fixedOldValue.selection.end,
                ),
                -> newValue.text
                fixedOldValue.text.substring(0, fixedOldValue.selection.start) +
                    groupingSeparator + fixedOldValue.text.substring(
                    fixedOldValue.selection.end,
                ),
                -> formatInsertedCharacters(newValue.text, findAddedCharacters(oldValue, newValue))
                else -> newValue.text.replace(groupingSeparator.toString(), "")
            }
        } else {
            // No grouping separator was typed, so any grouping separator in the text is
            // display-only and is removed.
            newValue.text.replace(groupingSeparator.toString(), "")
        }

    /**
     * Determines whether an edit action should be rejected based on business rules.
     * Compares old and new text states to determine if the change is valid.
     *
     * @param newText The desired text after edit
     * @param oldText The original text before edit
     * @return Boolean indicating if the edit should be rejected
     */
    fun isRejectedEdit(newText: String, oldText: String): Boolean {
        // Returns true when the edit must be rejected. Every early return false below accepts the
        // edit.
        if (oldText == newText) return false // same text
        val separatorString = decimalSeparator.toString()

        // The comparisons use normalizeAmount forms, so "5,00" and "5" count as the same value.
        val cleanNewString = normalizeAmount(newText)
        val cleanOldString = normalizeAmount(oldText)

        if (oldText.replace(separatorString, "") == newText.replace(separatorString, "")) return false // Should accept edits where the only difference is a decimal separator
        if (oldText.replace(separatorString, "") == cleanNewString.replace(separatorString, "")) return false
        if (cleanNewString.replace(separatorString, "") == oldText.replace(separatorString, "")) return false
        // Switching between "0", "0," and "0,0" is always accepted.
        if (cleanOldString == "0" && cleanNewString == "0$decimalSeparator") return false
        if (cleanOldString == "0$decimalSeparator" && cleanNewString == "0") return false
        if (cleanOldString == "0$decimalSeparator" + "0" && cleanNewString == "0$decimalSeparator") return false
        if (cleanOldString.replace(separatorString, "") == cleanNewString) return false

        // If the normalized old value has a separator and ends in '0', that one zero is dropped
        // before comparing.
        val trimmedOldNumber = if (cleanOldString.endsWith("0") && cleanOldString.contains(decimalSeparator)) {
            cleanOldString.substring(0, cleanOldString.length - 1)
        } else {
            cleanOldString
        }

        val cleanNumber = trimLeadingZeros(cleanNewString)
        val trimmedOldNumberWithoutZeros = trimLeadingZeros(trimmedOldNumber)

        val longerNumber: String
        val shorterNumber: String
        // When the lengths are equal, the new value is treated as the shorter one.
        if (cleanNumber.length > trimmedOldNumberWithoutZeros.length) {
            longerNumber = cleanNumber
            shorterNumber = trimmedOldNumberWithoutZeros
        } else {
            shorterNumber = cleanNumber
            longerNumber = trimmedOldNumberWithoutZeros
        }

        // If one side is empty, the edit is accepted only when the other side has at most one
        // character.
        if (shorterNumber.isEmpty() && longerNumber.isEmpty()) return false
        if (shorterNumber.isEmpty() && longerNumber.length == 1) return false
        if (shorterNumber.isEmpty() && longerNumber.length > 1) return true

        // We don't need to compare numbers that are entirely different
        if (longerNumber.length - shorterNumber.length > 3) return true

        // The prefixes are walked in step. The character at the last index of the shorter number
        // is never compared, because the branch below returns first.
        for ((index, char) in shorterNumber.withIndex()) {
            val justOneIndexed = index + 1
            // If last char and it's equal it's the same string but just one digit longer
            if (index == shorterNumber.lastIndex) {
                // If the shorter number equals the fractional part of the longer one, up to two
                // extra characters are allowed. Otherwise only one is allowed. For example, old
                // "12" and new "123" is accepted, but old "12" and new "1234" is rejected.
                return if (!shorterNumber.contains(decimalSeparator) && longerNumber.contains(decimalSeparator) &&
                    shorterNumber == longerNumber.split(decimalSeparator).last()
                ) {
                    return !(longerNumber.length - shorterNumber.length <= 2)
                } else {
                    if (longerNumber.length - shorterNumber.length <= 1) {
                        false
                    } else {
                        return true
                    }
                }
            }
            // At the first mismatch, the edit is accepted only if one of the four patterns below
            // explains it as a single inserted digit. Any other mismatch is rejected.
            if (char != longerNumber[index]) {
                try {
                    if ((shorterNumber.length - longerNumber.length == -1 && shorterNumber.substring(index) == longerNumber.substring(justOneIndexed)) || // Long number has an additional digit at the beginning
                        (shorterNumber.length - longerNumber.length == 0 && shorterNumber.substring(index) == longerNumber.substring(index)) || // Long number has an additional digit in the middle or end
                        (shorterNumber.substring(0, index) == longerNumber.substring(0, index) && normalizeAmount(shorterNumber.substring(index)) == normalizeAmount(longerNumber.substring(justOneIndexed))) || // Long number has an additional digit in the middle
                        (
                            shorterNumber.substring(
                                0,
                                index,
                            ) == longerNumber.substring(0, index) && normalizeAmount(
                                shorterNumber.substring(justOneIndexed),
                            ) == normalizeAmount(longerNumber.substring(justOneIndexed))
                            )
                    ) { // Long number has an additional digit at the end
                        return false
                    } else {
                        return true
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // A substring outside the range of either number counts as a rejection.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Adds trailing zeros after the decimal separator for amounts without decimal values.
     * Only processes text that ends with a decimal separator.
     *
     * @param amount The amount to format
     * @return Amount with trailing zeros added if applicable
     */
    fun addTrailingZeros(amount: String) =
        if (amount.endsWith(decimalSeparator)) {
            // Every separator is replaced. With the single trailing one this method accepts, "5,"
            // becomes "5,00".
            amount.replace(decimalSeparator.toString(), "$decimalSeparator" + "00")
        } else {
            amount
        }

    /**
     * Calculates the appropriate cursor position after text transformations.
     * Attempts to maintain the cursor in a logical position after separator changes.
     *
     * @param newValue New TextFieldValue state
     * @param oldValue Previous TextFieldValue state
     * @return Calculated TextRange for new cursor position
     */
    fun computeSelection(newValue: TextFieldValue, oldValue: TextFieldValue): TextRange {
        val separatorString = decimalSeparator.toString()
        return when {
            oldValue.text == newValue.text -> newValue.selection
            oldValue.text.replace(separatorString, "") == newValue.text -> newValue.selection
            // Typing the separator after "0" puts the cursor after it, at 2.
            oldValue.text == "0" && newValue.text == "0" + decimalSeparator -> TextRange(2, 2)
            oldValue.text == "0" + decimalSeparator && newValue.text == "0" + decimalSeparator -> newValue.selection
            oldValue.text.startsWith("0" + decimalSeparator) && newValue.text == "0" + decimalSeparator -> newValue.selection
            // A cursor collapsed at 2 after a leading '0' moves back to 1.
            oldValue.text.startsWith("0") && newValue.selection.end == 2 && newValue.selection.start == 2 -> TextRange(1, 1)
            // This compares with a literal '.', not the configured separator.
            oldValue.text.startsWith(".") && newValue.selection.end == 2 && newValue.selection.start == 2 -> TextRange(1, 1)
            else -> newValue.selection
        }
    }

    /**
     * Corrects decimal separator usage when converting between locales.
     * Specifically handles the case when the system decimal separator is a comma
     * but the decimal part uses a period.
     *
     * @param amount The amount string to process
     * @return Amount with corrected decimal separator format
     */
    fun fixDecimalSeparator(amount: String): String {
        var formattedText = amount
        // Only the last three characters are scanned, so "1234.5" becomes "1234,5". A '.' further
        // left stays as it is.
        if (decimalSeparator == ',' && formattedText.length > 3) {
            if (formattedText.substring(formattedText.length - 3).contains(".")) {
                // Edge case, the system decimal separator is , but the formatter used . internally
                val lastThreeChars = formattedText.substring(formattedText.length - 3)
                formattedText = formattedText.substring(0, formattedText.length - 3) + lastThreeChars.replace(".", ",")
            }
        }
        return formattedText
    }

    /**
     * Parses a string to BigDecimal, handling the decimal separator correctly.
     *
     * @param text The text to parse
     * @return BigDecimal if parsing was successful, null otherwise
     */
    fun parseDecimal(text: String): BigDecimal? {
        if (text.isNotEmpty()) {
            val lastChar = text.last()
            if (lastChar == decimalSeparator) {
                // A trailing separator is ignored, so "12," parses as 12. A lone separator gives
                // null.
                return if (text.length != 1) {
                    BigDecimal(text.split(decimalSeparator)[0])
                } else {
                    null // ","
                }
            }
            // BigDecimal only accepts '.', hence the swap. Text that still isn't a number, such as
            // "1,2,3", makes the constructor throw NumberFormatException instead of returning
            // null.
            return BigDecimal(text.replace(decimalSeparator, '.'))
        } else {
            return null
        }
    }

    /**
     * Identifies characters added to the text field by comparing old and new values.
     * Tracks insertion position and inserted text content.
     *
     * @param oldValue Previous TextFieldValue state
     * @param newValue New TextFieldValue state after input
     * @return CharactersAdded object containing information about inserted characters
     */
    fun findAddedCharacters(oldValue: TextFieldValue, newValue: TextFieldValue): CharactersAdded {
        val fixedOldValue = stripRedundantZeros(oldValue)
        // The start never falls before the smaller of the old and new cursor starts, and never
        // below 0. For example, old "12" with the cursor at 2 and new "123" with the cursor at 3
        // gives max(-2, 2) = 2. The added text is then "3", with start 2 and end 3.
        val startReference = maxOf(
            if (newValue.text.length - fixedOldValue.text.length > 0) {
                newValue.selection.start - (fixedOldValue.selection.end - fixedOldValue.selection.start) - newValue.text.length - fixedOldValue.text.length
            } else {
                newValue.selection.start - (fixedOldValue.selection.end - fixedOldValue.selection.start)
            },
            minOf(fixedOldValue.selection.start, newValue.selection.start),
        ).clampNonNegative()

        // The end is capped at the new text length so substring stays in range.
        val endReference =
            if (newValue.selection.end > newValue.text.length) {
                newValue.text.length
            } else {
                newValue.selection.end
            }
        val addedText = newValue.text.substring(startReference, endReference.clampNonNegative())
        return CharactersAdded(
            text = addedText,
            start = startReference,
            end = startReference + addedText.length,
        )
    }

    fun getDecimalSeparator(): Char = decimalSeparator

    /**
     * Formats new text based on the old text field state and the new input.
     * Handles cursor position adjustment and text formatting.
     *
     * @param oldValue Previous TextFieldValue state
     * @param newText New text to process
     * @return Formatted TextFieldValue with proper text and selection
     */
    fun formatNewText(oldValue: TextFieldValue, newText: String): TextFieldValue {
        // The old selection start becomes the start of the returned range. The end may be shifted
        // one left, so the result can be a non-collapsed selection.
        val shouldHaveZeros = oldValue.selection.start
        // Length of the part from the decimal separator to the end, 0 without a separator
        val decimalPartLength = oldValue.text.length - oldValue.text.substringBefore(decimalSeparator.toString()).length
        // decimalPartLength includes the separator itself. For example, it is 2 for "12,5". The
        // cursor distance from the end, taken modulo 3, decides whether the end shifts back.
        val canHaveExtraZeros = when (decimalPartLength) {
            1 -> (oldValue.text.length - oldValue.selection.start) % 3 == 1
            2 -> (oldValue.text.length - oldValue.selection.start) % 3 == 2
            else -> (oldValue.text.length - oldValue.selection.start) % 3 == 0
        }
        val shouldSubtractAdditionalZeros = shouldHaveZeros != 0 && canHaveExtraZeros
        val newSelectionStart = if (shouldSubtractAdditionalZeros) {
            oldValue.selection.end - 1
        } else {
            oldValue.selection.end
        }

        // The order matters. Trailing zeros are added before the leading zero, so "," becomes
        // ",00" and then "0,00". Truncation runs last, so extra decimals from any step are cut.
        var formattedText = removeZeroDecimalSuffix(normalizeSeparators(newText), oldValue)
        formattedText = addTrailingZeros(formattedText)
        formattedText = ensureLeadingZero(formattedText)
        formattedText = trimLeadingZeros(formattedText)
        formattedText = truncateDecimals(formattedText)

        return TextFieldValue(
            text = formattedText,
            selection = TextRange(shouldHaveZeros, newSelectionStart),
        )
    }

    /**
     * Ensures proper formatting by adding leading zero when needed.
     *
     * @param formattedText The text to process
     * @return Processed text with leading zero if required
     */
    fun ensureLeadingZero(formattedText: String): String =
        truncateDecimals(if (startsWithDecimalSeparator(formattedText)) prependZero(formattedText) else formattedText)

    fun getGroupingSeparator(): Char = groupingSeparator

    /**
     * Normalize the number to remove grouping separators
     *
     * @param newText Text to process
     * @return Normalized text
     */
    fun cleanInput(newText: String): String = truncateDecimals(
        stripLeadingZeros(
            normalizeSeparators(newText)
                .replace(groupingSeparator.toString(), ""),
        ),
    )

    fun getMaxDecimalLength(): Int = maxDecimalLength

    /**
     * Checks if the input has a leading zero
     *
     * @param input Text to process
     * @return Boolean stating if the input actually has a leading zero
     */
    fun hasLeadingZero(input: String) =
        when {
            input.isEmpty() -> false
            input.length == 1 -> false
            // "05" counts as having a leading zero. "0,5" and "0" don't.
            input.first() == '0' && input[1] != decimalSeparator -> true
            else -> false
        }

    /**
     * Validates input text against all formatting rules.
     * Checks number format, separator usage, and length limitations.
     *
     * @param text Text to validate
     * @return Boolean indicating if the input is valid according to all rules
     */
    fun isValidInput(text: String): Boolean =
        if (isValidNumber(text)) {
            // With limits 12 and 2, "123,45" passes, while "1,234" and "1,2,3" fail.
            val decimalSeparatorCount = text.count { it == decimalSeparator }
            decimalSeparatorCount <= 1 &&
                !text.contains(groupingSeparator) &&
                isWithinLimits(text, maxIntegerLength, maxDecimalLength)
        } else {
            false
        }

    /**
     * Cleans and normalizes a monetary amount string by removing unnecessary formatting.
     * Removes decimal parts consisting only of zeros (e.g., "5,00" becomes "5")
     * while preserving other decimal parts (e.g., "5,25" stays as "5,25")
     * Removes trailing zeros of the decimal part (e.g. "5,50" becomes "5,5")
     *
     * @param string The input string containing a decimal amount
     * @return The normalized amount, e.g. "5,00" -> "5"
     */
    fun normalizeAmount(string: String): String {
        // Every separator followed by "00" is removed first, then trailing zeros of the decimal
        // part. So "5,50" becomes "5,5", "5,00" becomes "5", and "5," becomes "5".
        val hardClean = string.replace("$decimalSeparator" + "00", "")
        val integerPart = hardClean.substringBefore(decimalSeparator)
        val decimalPart = hardClean.substringAfter(decimalSeparator, "").reversed()
        var normalizedDecimalPart = ""
        var shouldInsertZeros = false
        for (char in decimalPart) {
            if (char != '0') {
                shouldInsertZeros = true
            }
            if (shouldInsertZeros) {
                normalizedDecimalPart += char
            }
        }
        return if (normalizedDecimalPart.isNotEmpty()) {
            "$integerPart$decimalSeparator${normalizedDecimalPart.reversed()}"
        } else {
            integerPart
        }
    }

    /**
     * Removes all leading zeros from an amount string while preserving at least one zero
     * if the amount is entirely zeros. Preserves decimal zeros after a decimal point.
     *
     * @param amount The input amount string which may contain leading zeros
     * @return The amount with leading zeros removed
     */
    fun trimLeadingZeros(amount: String): String {
        var cleanAmount = amount

        // Removes leading zeros, keeping a zero directly before the decimal separator
        while (cleanAmount.startsWith("0") && !cleanAmount.startsWith("0$decimalSeparator") && cleanAmount.length > 1) {
            cleanAmount = cleanAmount.substring(1)
        }
        // For example, "007" becomes "7", "00,5" becomes "0,5", and "000" becomes "0".
        return cleanAmount
    }

    /**
     * Removes a decimal suffix of zeros ("00") from an amount string, only when the cursor
     * is at the last index of the existing text and the amount without its last character
     * contains the decimal separator followed by "00".
     *
     * @param amount New amount
     * @param oldValue Old TextFieldValue
     * @return String without extra zeros
     */
    fun removeZeroDecimalSuffix(amount: String, oldValue: TextFieldValue): String =
        if (oldValue.selection.end == oldValue.text.lastIndex && amount.isNotEmpty() && amount.substring(0, amount.lastIndex).contains("$decimalSeparator" + "00")) {
            amount.replace("$decimalSeparator" + "00", decimalSeparator.toString())
        } else {
            amount
        }

    /**
     * Removes extra decimal separators from an amount string, dropping the first one
     * until only one is left.
     * This method is used to ensure the input adheres to a valid numeric format with only one decimal separator.
     *
     * @param amount String with one or several decimal separator
     * @return String with no more than one decimal separator
     */
    fun removeExtraDecimalSeparators(amount: String): String {
        var newAmount = amount
        if (newAmount.count { it == decimalSeparator } > 1) {
            val indexOfFirstComma = newAmount.indexOf(decimalSeparator)
            // Each call drops the first separator and recurses until one is left, so "1,2,3"
            // becomes "12,3". The recursion depth is the number of separators minus one.
            newAmount = removeExtraDecimalSeparators(amount.substring(0, indexOfFirstComma) + amount.substring(indexOfFirstComma + 1))
        }
        return newAmount
    }

    /**
     * Normalizes pasted text by:
     * 1. Converting both commas and periods to the locale-specific decimal separator
     * 2. Removing all leading zeros by preserving any decimal zeros
     * This ensures proper formatting for the formatter.
     *
     * @param text The pasted text input
     * @return Normalized text with proper decimal separator and no leading zeros
     */
    fun normalizePastedText(text: String): String {
        // Both ',' and '.' become the decimal separator whichever one the locale uses for
        // grouping. So "1.234,5" gets two separators, which isValidInput would reject.
        val newText = text.replace(',', decimalSeparator).replace('.', decimalSeparator)
        return stripLeadingZeros(newText)
    }
}
