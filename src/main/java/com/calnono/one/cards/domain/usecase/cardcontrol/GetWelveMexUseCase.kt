/*
 * Emits the current card-control view state once per collection. The unauthorized case is mapped
 * to a failure carrying CardTransactionAction.Default. Errors are mapped through the injected
 * GlobalErrorMapper required by FlowUseCaseExceptionsDelegate.
 */
package com.calnono.one.cards.domain.usecase.cardcontrol

import welvemex.CardControlModel
import card.transaction.state.CardTransactionAction
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import viewstate.StateProvider

class GetWelveMexUseCase(
    private val welveMexRepository: StateProvider,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<CardControlModel, CardTransactionAction>>(
    dispatcherProvider
), FlowUseCaseExceptionsDelegate {
    /**
     * The flow is cold: viewState is read anew each time it is collected.
     */
    override fun prepareFlow(input: Unit): Flow<Result<CardControlModel, CardTransactionAction>> =
        flow {
            emit(welveMexRepository.viewState)
        }.spreadUnauthorized {
            // The lambda hands spreadUnauthorized the result for the unauthorized case.
            unauthorizedState()
        }

    /**
     * A failure whose error value is CardTransactionAction.Default.
     */
    private fun unauthorizedState(): Result<CardControlModel, CardTransactionAction> =
        failure(CardTransactionAction.Default)
}
