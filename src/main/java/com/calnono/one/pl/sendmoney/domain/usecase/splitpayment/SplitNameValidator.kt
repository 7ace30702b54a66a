/*
 * Returns EMPTY for a name that is empty or only whitespace and OK for anything else, without
 * checking characters.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult

class SplitNameValidator {
    fun validate(name: String): SplitValidationResult {
        if (name.isBlank()) {
            return SplitValidationResult.EMPTY
        }
        return SplitValidationResult.OK
    }
}
