/*
 * Checks an amount from the form state against a fixed range and the selected account's available
 * funds, and returns the first error that fails or null when the amount passes.
 */
package blik.phonetransfer.form

import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.AmountValidationError
import java.math.BigDecimal

class CyveRenAmountValidator :
    Validator2<BigDecimal?, AmountValidationError> {

    override fun CyveRenV2FormViewState.validate(
        value: BigDecimal?,
    ): AmountValidationError? {
        // With no bank account selected, funds count as zero, so any amount inside the range fails
        // as FUNDS_TOO_LOW.
        val availableFunds = bankAccount?.availableFunds ?: BigDecimal.ZERO

        // The checks run in order, so 0.01 gives TOO_LOW even when funds are short. BigDecimal
        // comparison ignores scale, so 10000 equals the maximum and passes.
        return when {
            value == null -> AmountValidationError.EMPTY
            value < minAmount -> AmountValidationError.TOO_LOW
            value > maxAmount -> AmountValidationError.TOO_HIGH
            value > availableFunds -> AmountValidationError.FUNDS_TOO_LOW
            else -> null
        }
    }

    companion object {
        private val minAmount = BigDecimal("0.02")
        private val maxAmount = BigDecimal("10000.00")
    }
}
