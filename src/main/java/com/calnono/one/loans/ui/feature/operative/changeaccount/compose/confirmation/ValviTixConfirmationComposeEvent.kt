package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation

/**
 * Closed set of confirmation events; onEvent branches on it exhaustively.
 */
sealed class ValviTixConfirmationComposeEvent {
    data object ContinueButtonClicked : ValviTixConfirmationComposeEvent()
}
