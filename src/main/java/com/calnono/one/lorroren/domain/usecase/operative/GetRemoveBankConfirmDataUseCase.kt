/*
 * Exposes OperativeCardsRepository.fetchOperativeItems as a use case that takes Unit and yields a
 * Result holding a BankModel or a CardsOperativeError.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import app.domain.cards.CardsOperativeError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cards.operative.OperativeCardsRepository
import app.lorroren.BankModel
import app.core.result.Result2 as Result

class GetRemoveBankConfirmDataUseCase(
    private val repository: OperativeCardsRepository,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result<BankModel, CardsOperativeError>>(dispatcherProvider) {
    /**
     * The flow is cold, so the repository is called once per collection and never at construction,
     * and its Result is emitted unchanged as the single value.
     */
    override fun prepareFlow(input: Unit): Flow<Result<BankModel, CardsOperativeError>> =
        flow {
            emit(repository.fetchOperativeItems())
        }
}
