/*
 * Checks how the fund transactions use case calls the repository and maps its failures. The
 * repository fake answers getCurrentFilter with `fund` and records the first two arguments of
 * getPaginatedTransactions in `asked`. That call then returns whatever `page` gives, or lets its
 * exception through, and any other call fails. The error mapper maps only SecurityException to
 * UNAUTHORIZED.
 */
package com.calnono.one.funds.domain.usecase.transactions

import account.transactions.TransactionRepository
import app.core.result.Result2
import app.fund.error.FundError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import fund.FundModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetFundTransactionsUseCaseTest {

    private val fund = FundModel("F1", "Savings", "001")
    private val asked = mutableListOf<Any?>()

    /**
     * `page` either returns a Result2 failure or throws. Either way, the use case's single emitted
     * result is returned.
     */
    private fun transactions(page: () -> Result2<Nothing, FundError>) = runBlocking {
        val repository = fake<TransactionRepository> { name, args ->
            when (name) {
                "getCurrentFilter" -> fund
                "getPaginatedTransactions" -> { asked += args[0]; asked += args[1]; page() }
                else -> error(name)
            }
        }
        val unauthorizedOnly = object : GlobalErrorMapper {
            // Any throwable other than SecurityException maps to the first GlobalErrorType that is
            // not UNAUTHORIZED. That keeps ordinary failures apart from the unauthorized case.
            override fun map(throwable: Throwable) = if (throwable is SecurityException) GlobalErrorType.UNAUTHORIZED else GlobalErrorType.values().first { it != GlobalErrorType.UNAUTHORIZED }
        }
        GetFundTransactionsUseCase(repository, unauthorizedOnly, object : DispatcherProvider {})
            .prepare(GetFundTransactionsUseCase.Input(PaginationModel(false, "2"))).single()
    }

    @Test
    fun thePageIsAskedWithFiltersAndPassedOn() {
        val failure = Result2.Failure(FundError.FundTransactionFailure("500", "down"))
        assertEquals(failure, transactions { failure })
        // The call gets the input's PaginationModel unchanged as its first argument and true as
        // its second. The repository's failure is passed through as is.
        assertEquals(listOf(PaginationModel(false, "2"), true), asked)
    }

    @Test
    fun anUnauthorizedSessionReportsTheSelectedFundAsHavingNoTransactions() {
        // A thrown SecurityException maps to UNAUTHORIZED. The use case turns that into
        // FundTransactionDoesNotExist for the current fund instead of letting the exception out.
        assertEquals(Result2.Failure(FundError.FundTransactionDoesNotExist(fund)), transactions { throw SecurityException("401") })
    }
}
