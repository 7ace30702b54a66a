/*
 * Emits the repository's currencyCode string once, in a cold flow that ignores its Unit input.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserFullNameUseCase(
    cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider = dispatcherProvider) {

    private val repository: EasyPayFlow = cardEasyPayOperativeRepository

    override fun prepareFlow(input: Unit): Flow<String> = flow {
        // The property is read when the flow is collected, not when the use case is built.
        emit(repository.currencyCode)
    }
}
