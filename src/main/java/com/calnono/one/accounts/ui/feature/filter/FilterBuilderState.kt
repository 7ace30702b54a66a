package com.calnono.one.accounts.ui.feature.filter

/**
 * Builder state: nothing yet, or a Conflict carrying an AccountFilterModule.
 */
sealed class FilterBuilderState {
    object Empty : FilterBuilderState()
    data class Conflict(val builder: AccountFilterModule) : FilterBuilderState()
}
