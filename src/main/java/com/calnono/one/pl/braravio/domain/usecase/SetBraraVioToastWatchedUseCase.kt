/*
 * Calls clear on the OperativeDataSource inside a one-shot flow, then emits Unit to mark
 * completion.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetBraraVioToastWatchedUseCase(
    private val braraVioRepository: OperativeDataSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Unit>(
    dispatcherProvider,
) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        braraVioRepository.clear()
        // Reached only after clear returns; if clear throws, collectors get the exception instead.
        emit(Unit)
    }
}
