/*
 * Reads the current environment and the list of available environments from EnvironmentManager and
 * emits them once as a Pair, with the current one first.
 */
package com.calnono.one.environments.domain.environment

import app.environment.EnvironmentManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import labels.CodedLabel

class GetEnvironmentsUseCase(
	private val environmentsRepository: EnvironmentManager,
	dispatcherProvider: DispatcherProvider
): FlowUseCase<Unit, Pair<CodedLabel, List<CodedLabel>>>(dispatcherProvider)
{
	override fun prepareFlow(input: Unit): Flow<Pair<CodedLabel, List<CodedLabel>>> = flow {
		// Both reads run in that order on each collection, and nothing here checks that the
		// current label is in the list.
		emit(
			Pair(
				environmentsRepository.getCurrentEnvironment(),
				environmentsRepository.getEnvironments()
			)
		)
	}
}
