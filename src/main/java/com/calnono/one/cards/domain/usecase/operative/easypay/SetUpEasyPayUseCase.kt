/*
 * Passes its String input to the repository's setUpOperative and emits the resulting Result2<Unit,
 * CardsOperativeErrorType> once, inside a cold flow built by the FlowUseCase prepareFlow hook.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetUpEasyPayUseCase(
    cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, CardsOperativeErrorType>>(dispatcherProvider = dispatcherProvider) {

    private val repository: EasyPayFlow = cardEasyPayOperativeRepository

    /**
     * No checks happen here: an empty string goes to the repository as it is, and anything the
     * repository throws leaves this flow unhandled.
     */
    override fun prepareFlow(input: String): Flow<Result2<Unit, CardsOperativeErrorType>> = flow {
        emit(repository.setUpOperative(input))
    }
}
