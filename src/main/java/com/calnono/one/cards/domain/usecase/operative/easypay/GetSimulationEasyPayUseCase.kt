/*
 * Wraps the repository's easy-pay scenario lookup in a one-shot flow. prepareFlow passes its Int
 * input to getEasyPayScenario and emits the returned Result2 unchanged.
 */
package com.calnono.one.cards.domain.usecase.operative.easypay

import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import easypay.model.EasyPaySummaryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSimulationEasyPayUseCase(
    cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Int, Result2<EasyPaySummaryModel, CardsOperativeErrorType>>(dispatcherProvider = dispatcherProvider) {

    private val repository: EasyPayFlow = cardEasyPayOperativeRepository

    /**
     * The flow builder is cold, so the repository is called again each time the flow is collected,
     * and each collection emits exactly one value.
     */
    override fun prepareFlow(input: Int): Flow<Result2<EasyPaySummaryModel, CardsOperativeErrorType>> = flow {
        emit(repository.getEasyPayScenario(input))
    }
}
