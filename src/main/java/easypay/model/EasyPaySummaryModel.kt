/*
 * Keeps the optional figures of an EasyPay summary and formats amounts for display.
 */
package easypay.model

import com.calnono.one.domain.model.common.AmountModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class EasyPaySummaryModel(
    var amount: AmountModel? = null,
    val numberFees: String? = null,
    val date: String? = null,
    val commission: AmountModel? = null,
    val taxes: AmountModel? = null,
    val totalAmount: AmountModel? = null,
    val tae: Double? = null
) {
    /**
     * Ignores the model's fields and always uses comma decimals and dot grouping, whatever the
     * default locale, so 1234.5 becomes "1.234,50".
     */
    fun formatAmount(number: Double): String {
        val decimalFormat = DecimalFormat("#,##0.00")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = '.'
        decimalFormat.decimalFormatSymbols = symbols
        return decimalFormat.format(number)
    }
}
