/*
 * Exposes the data source's isValid answer as a Boolean flow; since the flow is cold, each
 * collection queries isValid anew, and the Unit input is unused.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBraraVioToastInfoWasDisplayedUseCase(
    private val braraVioRepository: OperativeDataSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        braraVioRepository.isValid().let { emit(it) }
    }
}
