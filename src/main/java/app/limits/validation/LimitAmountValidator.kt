/*
 * Checks a limit amount entered by the user. It returns an error type, or null when the input is
 * acceptable.
 */
package app.limits.validation

import com.calnono.one.pl.quadazo.ui.feature.edit.main.model.LimitAmountValidationError
import java.math.BigDecimal

class LimitAmountValidator {

    fun validate(
        inputAmount: BigDecimal?,
        originalAmount: BigDecimal,
        maximumAmount: BigDecimal?,
        minimumAmount: BigDecimal
    ): LimitAmountValidationError? {
        return when {
            inputAmount == null -> LimitAmountValidationError.EMPTY
            // An input equal to the original passes without any range check. The comparison is by
            // value, so 100 and 100.00 match.
            inputAmount.compareTo(originalAmount) != 0 -> when {
                maximumAmount != null && inputAmount > maximumAmount -> LimitAmountValidationError.TOO_HIGH
                maximumAmount != null && inputAmount < minimumAmount -> LimitAmountValidationError.TOO_LOW
                else -> null
            }

            else -> null
        }
    }
}
