/*
 * Asks the repository for the easy-pay options and emits only the outcome. An EasyPayError failure
 * is emitted as the repository returned it.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPayError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PreSetUpEasyPayUseCase(
    cardEasyPayOperativeRepository: EasyPayFlow,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Unit, EasyPayError>>(dispatcherProvider = dispatcherProvider) {

    private val repository: EasyPayFlow = cardEasyPayOperativeRepository

    override fun prepareFlow(input: Unit): Flow<Result2<Unit, EasyPayError>> = flow {
        // The empty map lambda turns the options result into Result2<Unit, EasyPayError>, the type
        // this use case declares, so callers never see the options themselves.
        emit(repository.getEasyPayOptions().map { })
    }
}
