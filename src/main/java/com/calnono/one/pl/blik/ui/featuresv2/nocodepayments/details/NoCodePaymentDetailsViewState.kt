/*
 * Holds the details screen state, made of the alias list, the currently selected alias (null when
 * none), and that screen's history section.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

import app.alias2.AliasDetails

data class NoCodePaymentDetailsViewState(
    val aliases: List<AliasDetails>,
    val selectedAlias: AliasDetails?,
    val history: NoCodePaymentHistoryState
) {

    companion object {
        private val DEFAULT = NoCodePaymentDetailsViewState(
            aliases = emptyList(),
            selectedAlias = null,
            history = NoCodePaymentHistoryState.getDefault()
        )

        fun getDefault() = DEFAULT
    }
}
