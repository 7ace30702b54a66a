/*
 * Models an optional start, end and step amount and expands them into a list of amounts.
 */
package app.bills.state

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel

sealed interface AmountRange {

    val start: AmountModel?
    val end: AmountModel?
    val step: AmountModel?

    // Amounts from start to end in steps of step; null when any bound is missing
    fun listAmounts(defaultCurrency: CurrencyModel): List<AmountModel>? {
        // Locals let the null check smart-cast the interface properties.
        val start = this.start
        val end = this.end
        val step = this.step
        return if (start != null && end != null && step != null) {
            val amounts = mutableListOf<AmountModel>()
            // Throws ArithmeticException for fractional or out-of-int-range values.
            val startInt = start.value.intValueExact()
            val endInt = end.value.intValueExact()
            val stepInt = step.value.intValueExact()

            // Start 10, end 25, step 10 gives 10 and 20; a step of zero or less throws.
            for (value in startInt..endInt step stepInt) {
                amounts += AmountModel(value.toBigDecimal(), defaultCurrency)
            }
            amounts
        } else {
            null
        }
    }

}
