package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary

/**
 * Every field defaults to null, so the no-argument instance is the empty fallback.
 */
data class ValviTixSummaryViewState(
    val loanAlias: String? = null,
    val contract: String? = null,
    val accountAlias: String? = null,
    val accountDetailHolder: String? = null
)
