/*
 * Answers loan navigation queries by reading the options matrix in the injected PolandSessionState
 * on every call. It holds no copy of the data, so each answer reflects the session as it is at
 * that moment.
 */
package app.dorvivan

import app.loan.repository.LoanNavigationProvider
import app.poland.session.PolandSessionState
import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class DorviVanRepository @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState
) : LoanNavigationProvider {

    override fun isLoanNavigationEnabled(): Boolean =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.isSuccessResponse

    /**
     * If loanId has no entry, orEmpty turns the missing value into an empty map, so callers never
     * get null.
     */
    override fun getLoanNavigationGroups(loanId: String): Map<String, List<NavigationOption>> =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix
            .loansUncategorizedOptionsMatrix[loanId].orEmpty()

    override fun getLoanNavigationOptions(loanId: String): List<NavigationOption> =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix
            .loansOptionsMatrix[loanId].orEmpty()
}
