/*
 * Immutable snapshot of the customer-label screen, which its view model copies on each change; the
 * initial state has no label, saving disabled and validation PENDING.
 */
package com.calnono.one.pl.blik.ui.features.settings.other.customeralias

data class BlikOtherCustomerAliasViewState(
    val loading: Boolean,
    val customerLabel: String,
    val saveButtonEnabled: Boolean,
    val labelValidationState: LabelValidationState
) {
    enum class LabelValidationState {
        /**
         * PENDING appears only in initialState; validateLabel never returns it.
         */
        PENDING, EMPTY_VALUE, TOO_LONG_VALUE, FORBIDDEN_CHARACTERS, CORRECT
    }

    companion object {
        val initialState =
            BlikOtherCustomerAliasViewState(
                loading = false,
                customerLabel = "",
                saveButtonEnabled = false,
                labelValidationState = LabelValidationState.PENDING
            )
    }
}
