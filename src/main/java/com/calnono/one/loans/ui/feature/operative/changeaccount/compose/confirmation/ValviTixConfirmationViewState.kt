/*
 * All fields default to null, so ValviTixConfirmationViewState() is a valid empty state.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation

data class ValviTixConfirmationViewState(
    val loanAlias: String? = null,
    val contract: String? = null,
    val accountAlias: String? = null,
    val accountDetailHolder: String? = null
)
