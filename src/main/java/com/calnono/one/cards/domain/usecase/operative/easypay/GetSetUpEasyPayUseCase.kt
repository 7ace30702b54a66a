/*
 * Exposes EasyPayFlow.getFeeCardDetails as a FlowUseCase whose flow emits one Result2 of
 * EasyPayViewState or CardsOperativeErrorType per collection; the Unit input is ignored and the
 * dispatcher provider is handed to the base class.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPayViewState
import app.operative.EasyPayFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2

internal class GetSetUpEasyPayUseCase(
    private val cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<EasyPayViewState, CardsOperativeErrorType>>(dispatcherProvider) {

    /**
     * Emits a single value from getFeeCardDetails. Its Result2 error type is passed through without
     * mapping here.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<EasyPayViewState, CardsOperativeErrorType>> =
        flow {
            // Any exception from getFeeCardDetails propagates to the collector instead of becoming
            // an error value.
            emit(cardEasyPayOperativeRepository.getFeeCardDetails())
        }
}
