/*
 * Emits the Result2 of CardData or ErrorState produced by ScaFlow.getOperationResult(), taking no
 * input and handing the dispatcher provider to the FlowUseCase base.
 */
package com.calnono.one.cards.domain.usecase.operative.activate

import app.core.result.Result2
import app.card2.CardData
import app.card2.ErrorState
import app.operative.ScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetConfirmCardDataUseCase(
    private val repository: ScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<CardData, ErrorState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<CardData, ErrorState>> =
        flow {
            // Evaluated on each collection and not stored here, so two collections may see
            // different results.
            emit(repository.getOperationResult())
        }
}
