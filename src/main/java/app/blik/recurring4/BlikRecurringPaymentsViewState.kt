/*
 * Immutable screen state for the recurring BLIK payments list, with separate flags for loading,
 * onboarding, empty-list and error display.
 */
package app.blik.recurring4

import app.blik.recurring3.BlikRecurringPaymentsSections

data class BlikRecurringPaymentsViewState(
    val isLoading: Boolean,
    val isOnboarding: Boolean,
    val isEmptyList: Boolean,
    val isError: Boolean,
    val listSections: BlikRecurringPaymentsSections
) {

    companion object {
        /**
         * Every flag is false and the sections are empty; use copy() to change single fields.
         */
        val EMPTY: BlikRecurringPaymentsViewState = BlikRecurringPaymentsViewState(
            isLoading = false,
            isOnboarding = false,
            isEmptyList = false,
            isError = false,
            listSections = BlikRecurringPaymentsSections.EMPTY
        )
    }
}
