/*
 * Reads the current operation state from CardScaFlow as a CardBlockSummaryModel, wrapped in a
 * Result with OperativeError, through a flow use case that needs no input.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.block.CardBlockSummaryModel
import app.cards.block.OperativeError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.operative.CardScaFlow
import app.core.result.Result2 as Result

class GetCardBlockSummaryDetailsUseCase(
    private val repository: CardScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<CardBlockSummaryModel, OperativeError>>(dispatcherProvider) {

    /**
     * Single emission; collecting again queries getOperationState again.
     */
    override fun prepareFlow(input: Unit) = flow { emit(repository.getOperationState()) }
}
