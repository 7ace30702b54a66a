/*
 * Reads the monthly balance from MonthlyBalanceRepository and turns each result into either a
 * balance summary or a DomainError; the app scope binds it as BalanceRepository.
 */
package balance

import app.balance.MonthBalanceModel
import app.core.result.Result2
import app.expenses.data.MonthlyBalanceRepository
import app.expenses.mapping.toBalanceSummary
import app.pl.model.DomainError
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope

/**
 * The monthly balance of MonthlyBalanceRepository as the expenses screens read it; each read
 * fetches again.
 */
@AppScope
@ContributesBinding(AppScope::class)
class BalanceRepositoryImpl(
    private val monthlyBalanceRepository: MonthlyBalanceRepository
) : BalanceRepository {

    /**
     * A failure with status 500 and no description becomes DomainError("500", "").
     */
    override val balance: Result2<MonthBalanceModel, DomainError>
        get() = monthlyBalanceRepository.fetch()
            .map { it.toBalanceSummary() }
            .mapError { DomainError(it.statusCode.toString(), it.description ?: "") }
}
