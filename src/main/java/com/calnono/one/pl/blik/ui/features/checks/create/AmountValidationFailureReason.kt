package com.calnono.one.pl.blik.ui.features.checks.create

/**
 * Reason why validation of the check's amount failed.
 * Used by [AmountError].
 */
enum class AmountValidationFailureReason {
    /**
     * Every constant here is carried by AmountError.Failure.
     */
    EMPTY_AMOUNT_FIELD, AMOUNT_ZERO, LESS_THAN_ZERO, MORE_THAN_LIMIT
}
