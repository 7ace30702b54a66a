package com.calnono.one.pl.blik.ui.features.checks.create

/**
 * Reason why validation of the check's name failed.
 */
enum class NameValidationFailureReason {
    /**
     * The only reason, so every name failure maps here.
     */
    FORBIDDEN_CHARACTERS
}
