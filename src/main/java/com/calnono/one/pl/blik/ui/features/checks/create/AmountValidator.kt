/*
 * Checks an entered check amount against a maximum and returns either valid or one failure reason.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import java.math.BigDecimal

private val ZERO = BigDecimal.ZERO

class AmountValidator {

    /**
     * The order of the checks matters: null comes first, and zero comes before the negative check,
     * so each input gets exactly one reason.
     */
    fun validateAmount(amount: BigDecimal?, maxAmount: BigDecimal): AmountValidationState =
        when {
            amount == null -> AmountValidationState.Failure(AmountValidationFailureReason.EMPTY_AMOUNT_FIELD)
            // signum ignores scale, so 0.00 counts as zero here, whereas BigDecimal equals would
            // not treat it as equal to ZERO.
            amount.signum() == 0 -> AmountValidationState.Failure(AmountValidationFailureReason.AMOUNT_ZERO)
            amount < ZERO -> AmountValidationState.Failure(AmountValidationFailureReason.LESS_THAN_ZERO)
            // Uses compareTo, so 100.00 against a maximum of 100 passes; only strictly larger
            // values fail.
            amount > maxAmount -> AmountValidationState.Failure(AmountValidationFailureReason.MORE_THAN_LIMIT)
            else -> AmountValidationState.AmountValid
        }

    sealed class AmountValidationState {
        data class Failure(val reason: AmountValidationFailureReason) :
            AmountValidationState()

        object AmountValid : AmountValidationState()
    }
}
