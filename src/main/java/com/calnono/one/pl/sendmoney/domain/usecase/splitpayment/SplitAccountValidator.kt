/*
 * Maps an entered bank account string to a SplitValidationResult. Blank input is EMPTY, and input
 * of two characters or fewer is INVALID_CHECKSUM. Longer input is OK only when the part after the
 * first two characters passes the BBAN check.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult

class SplitAccountValidator {
    fun validate(account: String): SplitValidationResult {
        if (account.isBlank()) {
            return SplitValidationResult.EMPTY
        }
        if (account.length > COUNTRY_CODE_LENGTH) {
            // Drop the country code and check the remaining BBAN without whitespace
            val bban = account.substring(COUNTRY_CODE_LENGTH).filterNot { it.isWhitespace() }
            // The country passed is always Poland's code, whatever the first two characters were.
            if (!IbanUtils.isValidBBAN(bban, IbanConstants.Countries.POLAND.code)) {
                return SplitValidationResult.INVALID_CHECKSUM
            }
            return SplitValidationResult.OK
        }
        return SplitValidationResult.INVALID_CHECKSUM
    }

    private companion object {
        private const val COUNTRY_CODE_LENGTH = 2
    }
}
