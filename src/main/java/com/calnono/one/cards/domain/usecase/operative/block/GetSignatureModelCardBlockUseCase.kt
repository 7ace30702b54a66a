/*
 * Gets the SCA scenario from CardScaFlow.getScaScenario without sending a block request, unlike
 * ConfirmCardBlockUseCase, which takes its scenario from blockCard.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.block.OperativeError
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.operative.CardScaFlow
import app.core.result.Result2 as Result

class GetSignatureModelCardBlockUseCase(
    private val repository: CardScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<ScaScenarioModel, OperativeError>>(dispatcherProvider) {

    /**
     * Emits the repository's Result unchanged, once per collection.
     */
    override fun prepareFlow(input: Unit) = flow { emit(repository.getScaScenario()) }
}
