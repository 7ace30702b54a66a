/*
 * Runs the injected SessionReloadListener inside a cold flow and emits one Unit after it returns,
 * so callers can observe completion.
 */
package com.calnono.one.domain.feature.session.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.reload.SessionReloadListener

class CleanApplicationDataUseCase(
    private val applicationDataRepository: SessionReloadListener,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        applicationDataRepository.run()
        // If run throws, no Unit is emitted.
        emit(Unit)
    }
}
