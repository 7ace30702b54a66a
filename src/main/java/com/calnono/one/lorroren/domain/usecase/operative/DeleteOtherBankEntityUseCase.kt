/*
 * Wraps the OperativeCardsRepository call fetchOperativeStatus as a use case that takes Unit and
 * returns a flow of a Result holding Unit or a CardsOperativeError; the dispatcher provider goes
 * straight to the FlowUseCase base.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import app.domain.cards.CardsOperativeError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2 as Result

class DeleteOtherBankEntityUseCase(
    private val removeOtherBankRepository: OperativeCardsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, CardsOperativeError>>(dispatcherProvider) {
    /**
     * The flow is cold, so each collection calls fetchOperativeStatus once and emits its Result as
     * the only value; an exception thrown by the call reaches the collector.
     */
    override fun prepareFlow(input: Unit): Flow<Result<Unit, CardsOperativeError>> =
        flow {
            emit(removeOtherBankRepository.fetchOperativeStatus())
        }
}
