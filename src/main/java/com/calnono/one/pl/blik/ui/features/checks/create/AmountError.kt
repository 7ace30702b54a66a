package com.calnono.one.pl.blik.ui.features.checks.create

/**
 * Result of validating the check's amount.
 */
sealed class AmountError {

    object NoError : AmountError()

    /**
     * Data class, so two failures with the same reason are equal.
     */
    data class Failure(val reason: AmountValidationFailureReason) : AmountError()
}
