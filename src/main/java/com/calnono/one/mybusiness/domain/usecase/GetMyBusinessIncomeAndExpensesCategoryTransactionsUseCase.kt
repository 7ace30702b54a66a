/*
 * Sends a category transactions request to the repository's submitRequest and emits the Result2 it
 * returns as the single value of a flow. The aliased imports only shorten the long model names
 * used in the type parameters.
 */
package com.calnono.one.mybusiness.domain.usecase

import incomeexpenses.MyBusinessIncomeAndExpensesCategoryTransactionsListModel as CategoryTransactionsList
import incomeexpenses.MyBusinessIncomeAndExpensesCategoryTransactionsRequestModel as CategoryTransactionsRequest
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class GetMyBusinessIncomeAndExpensesCategoryTransactionsUseCase(
    private val myBusinessRepository: OperativeFeature,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CategoryTransactionsRequest, Result2<CategoryTransactionsList, DomainError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: CategoryTransactionsRequest):
            Flow<Result2<CategoryTransactionsList, DomainError>> = flow {
        // Nothing is mapped or caught here: a DomainError from the repository passes through
        // unchanged, and each collection of the flow sends the request again.
        val response = myBusinessRepository.submitRequest(input)
        emit(response)
    }
}
