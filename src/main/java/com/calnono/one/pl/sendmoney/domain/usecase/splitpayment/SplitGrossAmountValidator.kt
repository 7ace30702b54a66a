/*
 * Checks a gross amount against the inclusive range 0.01 to 100000.00. It returns EMPTY for null
 * and TOO_LOW or TOO_HIGH for values outside the range.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.math.BigDecimal

class SplitGrossAmountValidator {
    fun validate(amount: BigDecimal?): SplitValidationResult {
        if (amount == null) {
            return SplitValidationResult.EMPTY
        }
        // The comparison ignores scale, so 100000 passes and 0.009 is TOO_LOW.
        if (amount < MIN_AMOUNT) {
            return SplitValidationResult.TOO_LOW
        }
        if (amount > MAX_AMOUNT) {
            return SplitValidationResult.TOO_HIGH
        }
        return SplitValidationResult.OK
    }

    companion object {
        private val MIN_AMOUNT = BigDecimal("0.01")
        private val MAX_AMOUNT = BigDecimal("100000.00")
    }
}
