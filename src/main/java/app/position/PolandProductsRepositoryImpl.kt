/*
 * Turns the session's global position into one flat list of home product alerts, replacing the
 * default AlertListProvider binding in the app scope.
 */
package app.position

import alerts.AlertListProvider
import alerts.model.AlertHomeProductModel
import app.mapping.fromAccount
import app.mapping.fromCard
import app.mapping.fromFunds
import app.mapping.fromLoan
import app.poland.dto.PolandAccountDTO
import app.poland.session.PolandSessionState
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class, replaces = [AlertListProvider.AlertListProviderImpl::class])
class PolandProductsRepositoryImpl(private val sessionLocalDataSource: PolandSessionState) :
    AlertListProvider {
    override fun getAlerts(): List<AlertHomeProductModel> {
        with(sessionLocalDataSource.dorsaVikData.globalPosition) {
            // The list runs accounts first, then cards, loans and investment funds. A null list
            // adds nothing, so a position with all four lists null gives an empty result. Each DTO
            // maps to exactly one model.
            return accountsList.orEmpty()
                .map(PolandAccountDTO::fromAccount)
                .plus(cardsList.orEmpty().map(PolandCardDTO::fromCard))
                .plus(loansList.orEmpty().map(PolandLoanDTO::fromLoan))
                .plus(investmentsList.orEmpty().map(PolandInvestmentFundsDTO::fromFunds))
        }
    }
}
