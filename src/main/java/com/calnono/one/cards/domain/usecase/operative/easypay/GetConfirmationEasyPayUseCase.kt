/*
 * Wraps the EasyPayFlow call getCardDetails in a flow that emits one Result2 of
 * EasyPayConfirmationModel or CardsOperativeErrorType. The Unit input is ignored, and the
 * dispatcher provider goes only to the FlowUseCase base class.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPayConfirmationModel
import app.operative.EasyPayFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2

internal class GetConfirmationEasyPayUseCase(
    private val cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<EasyPayConfirmationModel, CardsOperativeErrorType>>(
    dispatcherProvider
) {

    /**
     * Each collection of this flow calls getCardDetails again. Its Result2 errors pass through as
     * returned, and exceptions propagate.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<EasyPayConfirmationModel, CardsOperativeErrorType>> =
        flow {
            // Nothing is emitted until collection, so building the use case makes no repository
            // call.
            emit(cardEasyPayOperativeRepository.getCardDetails())
        }
}
