/*
 * Lists the four states the customer alias screen can be in. Only ShowError carries data, namely
 * the GlobalErrorType to display.
 */
package com.calnono.one.pl.blik.ui.features.settings.other.customeralias

import com.calnono.one.domain.error.GlobalErrorType

sealed class CustomerAliasState {
    object Idle : CustomerAliasState()
    object Loading : CustomerAliasState()
    object Success : CustomerAliasState()
    data class ShowError(val type: GlobalErrorType) : CustomerAliasState()
}
