/*
 * Wraps a reset of the OperativeDataSource in a one-shot flow for FlowUseCase callers.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetAccountListDataUseCase(
    private val braraVioRepository: OperativeDataSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Unit>(
    dispatcherProvider,
) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow<Unit> {
        braraVioRepository.reset()
        // Emitted only after reset returns, as a completion signal; if reset throws, nothing is
        // emitted.
        emit(Unit)
    }
}
