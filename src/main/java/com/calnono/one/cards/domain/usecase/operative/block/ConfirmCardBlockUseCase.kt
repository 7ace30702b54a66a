/*
 * Sends a card-block request through CardScaFlow using the block type and comment from
 * CardBlockInput, and yields the resulting SCA scenario or an OperativeError as a Result.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.block.OperativeError
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.operative.CardScaFlow
import app.core.result.Result2 as Result

class ConfirmCardBlockUseCase(
    private val repository: CardScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<CardBlockInput, Result<ScaScenarioModel, OperativeError>>(dispatcherProvider) {

    override fun prepareFlow(input: CardBlockInput) = flow {
        // Emits once and completes; the repository's Result is passed through unchanged, and each
        // new collection sends the request again.
        emit(repository.blockCard(input.blockType, input.comment))
    }
}
