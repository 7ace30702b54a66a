/*
 * Names the loans module's navigation targets and gives each an optional access type and a deep
 * link string. Only some targets set either one; the rest fall back to null or an empty string.
 */
package com.calnono.one.loans.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class BriteVio : InternalNavigation {
    LOAN_DETAIL,
    LOAN_FILTERS,
    LOANS_HOME,
    LOANS_HOME_MY_BUSINESS,
    LOANS_AMORTIZATION_PLAN,
    LOANS_AMORTIZATION_PLAN_DETAIL,
    LOANS_AMORTIZATION_PLAN_NEXT_INSTALMENT,
    LOAN_PARTIAL_AMORTIZATION,
    LOAN_CHANGE_ACCOUNT,
    TRANSACTION_PDF,
    AMORTIZATION_PLAN_INSTALMENT_PDF;

    /**
     * This is the constant's own name, so renaming a constant changes the navigation name.
     */
    override val navigationName = name
    /**
     * LOAN_DETAIL, LOAN_FILTERS and the remaining targets without a branch yield null here.
     */
    override val accessTypeTo: AccessType?
        get() = when (this) {
            LOANS_HOME_MY_BUSINESS -> LoanAccessType.TO_LOANS_HOME_MY_BUSINESS
            LOANS_AMORTIZATION_PLAN -> LoanAccessType.TO_AMORTIZATION_PLAN
            LOANS_AMORTIZATION_PLAN_DETAIL -> LoanAccessType.TO_AMORTIZATION_PLAN_DETAIL
            LOANS_AMORTIZATION_PLAN_NEXT_INSTALMENT -> LoanAccessType.TO_AMORTIZATION_PLAN_NEXT_INSTALMENT
            else -> null
        }

    /**
     * Only four targets carry a deep link, and their strings mix camelCase and snake_case.
     */
    override val deepLink: String
        get() = when (this) {
            LOANS_AMORTIZATION_PLAN -> "amortizationPlan"
            LOANS_AMORTIZATION_PLAN_DETAIL -> "amortizationPlanDetail"
            LOANS_AMORTIZATION_PLAN_NEXT_INSTALMENT -> "loanNextInstallment"
            LOANS_HOME -> "loans_home"
            else -> ""
        }
}
