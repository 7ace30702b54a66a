/*
 * Forwards its Int input to the repository's confirmEasyPay and emits the returned Result2<Unit,
 * CardsOperativeErrorType> once. Errors reach callers only in the forms the repository chooses.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateEasyPayUseCase(
    cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Int, Result2<Unit, CardsOperativeErrorType>>(dispatcherProvider = dispatcherProvider) {

    private val repository: EasyPayFlow = cardEasyPayOperativeRepository

    /**
     * The input is not range-checked here, so zero and negative values reach confirmEasyPay
     * unchanged, on each collection of the flow.
     */
    override fun prepareFlow(input: Int): Flow<Result2<Unit, CardsOperativeErrorType>> = flow {
        emit(repository.confirmEasyPay(input))
    }
}
