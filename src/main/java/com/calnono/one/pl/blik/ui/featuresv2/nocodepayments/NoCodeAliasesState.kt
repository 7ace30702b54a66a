/*
 * Models the no-code aliases screen as exactly one of four states.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import app.alias2.AliasDetails

sealed interface NoCodeAliasesState {
    data object Loading : NoCodeAliasesState
    data object Onboarding : NoCodeAliasesState
    data object EmptyList : NoCodeAliasesState
    /**
     * error defaults to false, but isUserUnder13 has no default and must always be passed.
     */
    data class AliasesList(val aliases: List<AliasDetails>, val error: Boolean = false, val isUserUnder13: Boolean) : NoCodeAliasesState
}
