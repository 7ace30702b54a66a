/*
 * Immutable screen state; each change creates a new instance, for example through the data class
 * copy.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

data class BlikCancellationViewState(
    val loading: Boolean,
    val ocDeleteButtonActive: Boolean,
    val ocAliasLabel: String?,
    val ocAliasType: OcAliasType?
) {

    companion object {
        /**
         * Not loading, delete active, and no alias label or type, so the view shows only the
         * confirm button until ocAliasType is set.
         */
        private val initialState: BlikCancellationViewState =
            BlikCancellationViewState(
                loading = false,
                ocDeleteButtonActive = true,
                ocAliasLabel = null,
                ocAliasType = null
            )

        fun getInitialState() = initialState
    }
}
