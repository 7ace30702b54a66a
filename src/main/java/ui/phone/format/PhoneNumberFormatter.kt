/*
 * Phone-number input helpers that group digits for display, strip non-digits, and keep an edit
 * field's cursor after reformatting.
 */
package ui.phone.format

import com.calnono.one.presentation.view.input.generic.GenericEditText
// Writes the last nine digits in groups of three, preceded by any remaining leading digits.
fun String.formatPhoneNumber(): String {
    val numberWithoutSpaces = extractDigits()

    val strLastDigits = (
        numberWithoutSpaces
            .trim()
            .takeLast(9)
            .chunked(3)
    ).joinToString(" ") {
        it.trim()
    }

    // The leading part holds whatever precedes the last nine digits. For example, 34612345678
    // gives "34" and "612 345 678", producing "34 612 345 678". With nine or fewer digits the
    // leading part is empty.
    val strFirstDigits = numberWithoutSpaces
        .trim()
        .take(maxOf(numberWithoutSpaces.length - 9, 0))
        .trim()

    return if (strFirstDigits.isNotEmpty())
        "$strFirstDigits $strLastDigits"
    else
        strLastDigits
}

fun String.extractDigits(): String = replace(NON_DIGITS_REGEX, "")

/**
 * Shifts the cursor by the change in digit count, then clamps it to 0..newNumber.length. For
 * example, a field "61234" with cursor 5 and newNumber "612 345" gains one digit, so the cursor
 * moves to 6.
 */
fun GenericEditText.calculateCursorPosition(newNumber: String): Int {
    val addedDigits = newNumber.countDigits() - text.toString().countDigits()
    val cursorPosition = selectionStart + addedDigits

    return minOf(maxOf(cursorPosition, 0), newNumber.length)
}

private val NON_DIGITS_REGEX = Regex("[^0-9]")

private fun String.countDigits(): Int = count { it.isDigit() }
