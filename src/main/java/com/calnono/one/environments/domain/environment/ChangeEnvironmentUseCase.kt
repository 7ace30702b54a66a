/*
 * Switches EnvironmentManager to the environment named by the given label, then emits a single
 * Unit to mark completion.
 */
package com.calnono.one.environments.domain.environment

import app.environment.EnvironmentManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import labels.CodedLabel

class ChangeEnvironmentUseCase(
	private val environmentsRepository: EnvironmentManager,
	dispatcherProvider: DispatcherProvider
): FlowUseCase<CodedLabel, Unit>(dispatcherProvider)
{
    override fun prepareFlow(input: CodedLabel): Flow<Unit> = flow {
		// The flow block is cold, so this runs each time the flow is collected; if it throws, no
		// Unit is emitted.
		environmentsRepository.setEnvironment(input.getName())
		emit(Unit)
	}
}
