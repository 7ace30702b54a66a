/*
 * Declares what loan navigation must provide: a switch for whether it is enabled, plus the options
 * for one loan id, either as a flat list or grouped under string keys.
 */
package app.loan.repository

import com.calnono.one.domain.common.navigation.NavigationOption

interface LoanNavigationProvider {

    fun isLoanNavigationEnabled(): Boolean

    fun getLoanNavigationOptions(
        loanId: String,
    ): List<NavigationOption>

    fun getLoanNavigationGroups(
        loanId: String,
    ): Map<String, List<NavigationOption>>
}
