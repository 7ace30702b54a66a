/*
 * Immutable data class with three boolean UI flags; EMPTY_STATE has all of them false.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

data class UnregisterAliasViewState(
    val browser: Boolean,
    val fraud: Boolean,
    val isLoading: Boolean,
) {
    companion object {
        /**
         * As a data class, other states can come from copy() on this value, and equality compares
         * all three flags.
         */
        val EMPTY_STATE: UnregisterAliasViewState =
            UnregisterAliasViewState(
                browser = false,
                fraud = false,
                isLoading = false,
            )
    }
}
