package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.math.BigDecimal

class SplitVatAmountValidator {
    // The VAT amount may not exceed the gross amount; a missing gross amount counts as zero
    fun validate(vatAmount: BigDecimal?, grossAmount: BigDecimal?): SplitValidationResult {
        if (vatAmount == null) {
            return SplitValidationResult.EMPTY
        }
        // The minimum is checked before the gross limit, so a zero VAT amount is TOO_LOW even
        // without a gross amount.
        if (vatAmount < MIN_AMOUNT) {
            return SplitValidationResult.TOO_LOW
        }
        // VAT equal to the gross amount is OK. With a null gross amount, even 0.01 is TOO_HIGH.
        if (vatAmount > (grossAmount ?: BigDecimal.ZERO)) {
            return SplitValidationResult.TOO_HIGH
        }
        return SplitValidationResult.OK
    }

    companion object {
        private val MIN_AMOUNT = BigDecimal("0.01")
    }
}
