/*
 * Lists user actions from the confirmation screen; only continue exists.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

internal sealed class ConfirmationIntent {
    data object ContinueButtonClicked : ConfirmationIntent()
}
