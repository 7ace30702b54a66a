/*
 * Turns OperativeCardsRepository.fetchOperativeDetails into a use case that takes Unit and yields
 * a Result carrying a RemoveBankSummaryModel on success or a CardsOperativeError.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import app.domain.cards.CardsOperativeError
import app.domain.cards.RemoveBankSummaryModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2 as Result

class GetRemoveBankSummaryUseCase(
    private val repository: OperativeCardsRepository,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result<RemoveBankSummaryModel, CardsOperativeError>>(dispatcherProvider) {
    /**
     * Each collection triggers one fetchOperativeDetails call and emits its Result as the only
     * element; errors already inside the Result pass through untouched, and thrown exceptions are
     * not caught here.
     */
    override fun prepareFlow(input: Unit): Flow<Result<RemoveBankSummaryModel, CardsOperativeError>> =
        flow {
            emit(repository.fetchOperativeDetails())
        }
}
