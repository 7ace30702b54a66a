/*
 * Outcomes of a split-payment field check: OK, EMPTY, NONE, or a named failure such as a bad
 * checksum or an out-of-range value.
 */
package com.calnono.one.pl.sendmoney.domain.model.splitpayment

enum class SplitValidationResult {
    NONE, OK, EMPTY, INVALID_CHARACTER, INVALID_LENGTH, INVALID_CHECKSUM,
    TOO_LOW, TOO_HIGH
}
