package com.calnono.one.cards.domain.usecase.operative.easypay

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPayAmortizationModel
import easypay.model.EasyPayError
import app.operative.EasyPayFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2

class GetAmortizationsEasyPayUseCase(
    private val cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Int, Result2<List<EasyPayAmortizationModel>, EasyPayError>>(dispatcherProvider) {

    override fun prepareFlow(input: Int) = createAmortizationsFlow(input)

    /**
     * The Int input goes to getFeeScenario unchecked. Errors returned inside Result2 pass through
     * as they are, and anything thrown propagates through the flow.
     */
    protected fun createAmortizationsFlow(input: Int): Flow<Result2<List<EasyPayAmortizationModel>, EasyPayError>> =
        flow {
            emit(cardEasyPayOperativeRepository.getFeeScenario(input))
        }
}
