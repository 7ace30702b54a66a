/*
 * Validates a NIP string in a fixed order (empty, then length, then characters, then checksum) and
 * returns the first failing SplitValidationResult.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.util.regex.Pattern
import app.validation2.AccountNumberValidator as NipValidator

class SplitNipNumberValidator(private val nipValidator: NipValidator) {
    fun validate(nip: String): SplitValidationResult {
        if (nip.isBlank()) {
            return SplitValidationResult.EMPTY
        }
        // Length is checked before the digit check, so "12ab" is INVALID_LENGTH while "12345abcde"
        // is INVALID_CHARACTER.
        if (nip.length != NIP_LENGTH) {
            return SplitValidationResult.INVALID_LENGTH
        }
        if (!Pattern.matches(DIGITS_PATTERN, nip)) {
            return SplitValidationResult.INVALID_CHARACTER
        }
        // Only ten-digit strings reach the injected validator's checksum test.
        if (nip.length == NIP_LENGTH && !nipValidator.isValid(nip)) {
            return SplitValidationResult.INVALID_CHECKSUM
        }
        return SplitValidationResult.OK
    }

    companion object {
        private const val NIP_LENGTH = 10
        private const val DIGITS_PATTERN = "^[0-9]*\$"
    }
}
