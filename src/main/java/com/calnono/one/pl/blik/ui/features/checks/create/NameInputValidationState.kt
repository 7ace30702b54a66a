/*
 * Result of the name check kept in the view state: a failure with its reason, or valid.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

sealed class NameInputValidationState {
    data class Failure(
        val reason: NameValidationFailureReason
    ) : NameInputValidationState()

    object NameValid : NameInputValidationState()
}
