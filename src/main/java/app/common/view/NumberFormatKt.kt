/*
 * Formats a BigDecimal with the TypeFormat pattern, using the decimal and grouping separators from
 * CurrencyFormatConfig instead of the locale's.
 */
package app.common.view

import com.calnono.one.presentation.extension.TypeFormat
import currency.format.CurrencyFormatConfig
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun BigDecimal.formatDecimal(typeFormat: TypeFormat): CharSequence {
    val decimalFormat = DecimalFormat(typeFormat.format)
    val formatSymbols =
        DecimalFormatSymbols().apply {
            decimalSeparator = CurrencyFormatConfig.decimalSeparator.separator
            groupingSeparator = CurrencyFormatConfig.numberSeparator.separator
        }
    decimalFormat.decimalFormatSymbols = formatSymbols
    return decimalFormat.format(this)
}
