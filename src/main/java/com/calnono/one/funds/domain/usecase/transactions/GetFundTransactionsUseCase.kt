/*
 * Fetches a page of fund transactions and emits the repository's result. prepareFlow reads the
 * current filter fund right away, then returns a flow that fetches the page only when collected.
 * That flow goes through spreadUnauthorized, which comes from FlowUseCaseExceptionsDelegate, a
 * delegate this class satisfies by overriding globalErrorMapper, and the unauthorized cases are
 * turned into a FundTransactionDoesNotExist failure for that fund.
 */
package com.calnono.one.funds.domain.usecase.transactions

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import app.fund.error.FundError
import fund.FundModel
import fund.FundTransactionModel
import account.transactions.TransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as DomainResult
import app.core.result.failure as toFailure

class GetFundTransactionsUseCase(
    fundsRepository: TransactionRepository,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetFundTransactionsUseCase.Input, DomainResult<FundTransactionModel, FundError>>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {
    private val repository = fundsRepository

    /**
     * Wraps the fund in FundTransactionDoesNotExist and turns it into a failed result through the
     * imported failure extension.
     */
    private fun toFailure(fund: FundModel) = FundError.FundTransactionDoesNotExist(fund).toFailure()

    override fun prepareFlow(input: Input): Flow<DomainResult<FundTransactionModel, FundError>> {
        // The fund is read before collecting so an unauthorized error can still refer to it
        val currentFilter = repository.getCurrentFilter()
        // The fund captured above reflects the filter when prepareFlow ran, even if the filter
        // changes before collection.
        return flow {
            val result = repository.getPaginatedTransactions(
                input.paginationModel,
                input.applyFilters
            )
            emit(result)
        }.spreadUnauthorized { toFailure(currentFilter) }
    }

    /**
     * paginationModel may be null, and applyFilters defaults to true, so skipping filters needs an
     * explicit false.
     */
    data class Input(
        val paginationModel: PaginationModel?,
        val applyFilters: Boolean = true
    )
}
