/*
 * Fetches the monthly balance by building a Retrofit call to the URL from
 * BankingGateway.getXferList, running it through NetworkRequestExecutor and reshaping the outcome
 * into a Result2 holding either the DTO or a PolandError. Anvil binds it as the app-scoped
 * MonthlyBalanceRepository.
 */
package app.expenses.data

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class MonthlyBalanceRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val urlProvider: BankingGateway,
    private val pfmService: BalanceApi
) : MonthlyBalanceRepository {

    override fun fetch(): Result2<PolandMonthlyBalanceDTO, PolandError> =
        pfmService.getMonthlyBalance(urlProvider.getXferList()).let { request ->
            // Unwrap the response body on success, pass the error through otherwise
            when (val result = sanServices.execute(request)) {
                is Result2.Success -> Result2.Success(result.data.optData as PolandMonthlyBalanceDTO)
                is Result2.Failure -> Result2.Failure(result.error)
            }
        }
}
