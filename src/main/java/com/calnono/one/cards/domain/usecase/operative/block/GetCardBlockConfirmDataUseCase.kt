/*
 * Fetches the operation summary data as a CardBlockConfirmModel from CardScaFlow, wrapped in a
 * Result so that an OperativeError reaches the caller as a Failure value that can be handled like
 * any other emission.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.cards.block.CardBlockConfirmModel
import app.cards.block.OperativeError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.operative.CardScaFlow
import app.core.result.Result2 as Result

/**
 * Takes nothing from the caller, so what it returns depends only on the repository's state when
 * the flow is collected.
 */
class GetCardBlockConfirmDataUseCase(
    private val repository: CardScaFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<CardBlockConfirmModel, OperativeError>>(dispatcherProvider) {

    /**
     * Emits a single Result from getOperationSummaryData and completes. Each new collection queries the
     * repository again.
     */
    override fun prepareFlow(input: Unit) = flow { emit(repository.getOperationSummaryData()) }
}
