/*
 * Styles a formatted money string in two pieces: the digits before the decimal separator, and the
 * rest starting at that separator. It splits the string on the separator of the implementer's
 * moneyNumberFormat and gives each piece its own span. Implementers supply that format and a
 * themed context.
 */
package com.dorrebex.android.toolkit.text.styled

import android.text.SpannableString
import androidx.annotation.StyleRes
import com.dorrebex.android.toolkit.ThemedContextProvider
import java.text.DecimalFormat
import java.text.NumberFormat

interface StyledMoneyExtensions : ThemedContextProvider {

    /**
     * Only a DecimalFormat yields a separator to split on; any other NumberFormat leaves amounts
     * unsplit.
     */
    val moneyNumberFormat: NumberFormat


    fun String.toStyledMoney(@StyleRes integerPartStyle: Int, @StyleRes fromDecimalSeparatorPartStyle: Int): CharSequence {
        val (integerPart, fromDecimalSeparatorPart) = splitAmountWithDecimalSeparator()
        return integerPart.withTextAppearanceSpan(integerPartStyle) + fromDecimalSeparatorPart.withTextAppearanceSpan(fromDecimalSeparatorPartStyle)
    }

    fun String.withDecimalPartSize(fromDecimalSeparatorPartSize : Int) : CharSequence {
        val (integerPart, fromDecimalSeparatorPart) = splitAmountWithDecimalSeparator()
        return integerPart.toSpannableBuilder() + fromDecimalSeparatorPart.withTextSize(fromDecimalSeparatorPartSize)
    }


    // The second part starts at the decimal separator and keeps it.
    fun String.splitAmountWithDecimalSeparator(): Pair<String, String> {
        // Finds the first occurrence only; with ',' as separator, "12,50" gives ("12", ",50"), so
        // the second style also covers the comma.
        getDecimalSeparator()?.let { decimalSeparator ->
            val decimalSeparatorIndex = indexOf(decimalSeparator)
            // No separator in the text, as in "100": the whole amount is the integer part and the
            // decimal part is empty.
            if (decimalSeparatorIndex < 0) {
                return this to ""
            }
            return (substring(0, decimalSeparatorIndex) to substring(decimalSeparatorIndex, length))
        }
        // Reached only when moneyNumberFormat is not a DecimalFormat.
        return (this to "")
    }

    private fun getDecimalSeparator() = (moneyNumberFormat as? DecimalFormat)?.decimalFormatSymbols?.decimalSeparator

    /**
     * Binds the implementer's themedContext so callers pass only the style resource.
     */
    fun String.withTextAppearanceSpan(@StyleRes style: Int): SpannableString = withTextAppearanceSpan(themedContext, style)
}
