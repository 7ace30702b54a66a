/*
 * Switches the public-file environment repository to the name carried by the given label and emits
 * one Unit once the change call returns.
 */
package com.calnono.one.environments.domain.publicfiles

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import labels.CodedLabel

class ChangePublicFileUseCase(
	private val environmentRepository: PublicFileEnvironmentRepository,
	dispatcherProvider: DispatcherProvider
): FlowUseCase<CodedLabel, Unit>(dispatcherProvider)
{
	override fun prepareFlow(input: CodedLabel): Flow<Unit> = flow {
		// Runs on collection of the cold flow, and a throwing changeEnvironment ends the flow
		// without emitting.
		environmentRepository.changeEnvironment(input.getName())
		emit(Unit)
	}

}
