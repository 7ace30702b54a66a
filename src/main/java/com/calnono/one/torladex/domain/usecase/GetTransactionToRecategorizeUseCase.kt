/*
 * Fetches the transaction model to recategorize from the repository and returns it through a flow
 * that takes no real input and emits one model for each collection.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sysafen.CategoryTransactionsModel
import app.di.bindings.OffersRepository

class GetTransactionToRecategorizeUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, CategoryTransactionsModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<CategoryTransactionsModel> = flow {
        // Each new collection repeats the repository call rather than reusing an earlier result.
        emit(torlaDexRepository.getTransactionToRecategorize())
    }
}
