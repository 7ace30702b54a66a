/*
 * Enumerates the loans entries of the shared AccessType contract.
 */
package com.calnono.one.loans.domain.navigation

import com.calnono.one.domain.type.access.AccessType

/**
 * BriteVio.accessTypeTo returns only four of these entries.
 */
enum class LoanAccessType : AccessType {
    TO_LOANS_HOME_MY_BUSINESS,
    /**
     * This entry and the next two have no branch in BriteVio.accessTypeTo.
     */
    TO_LOAN_DETAIL,
    TO_TRANSACTION_DETAIL,
    TO_FILTER,
    TO_AMORTIZATION_PLAN,
    TO_AMORTIZATION_PLAN_DETAIL,
    TO_AMORTIZATION_PLAN_NEXT_INSTALMENT
}
