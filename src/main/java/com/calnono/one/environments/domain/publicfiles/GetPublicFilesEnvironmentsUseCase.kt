/*
 * Emits one Pair from PublicFileEnvironmentRepository holding the current public-file environment
 * first and the available environments second.
 */
package com.calnono.one.environments.domain.publicfiles

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import labels.CodedLabel

class GetPublicFilesEnvironmentsUseCase(
	private val environmentRepository: PublicFileEnvironmentRepository,
	dispatcherProvider: DispatcherProvider
): FlowUseCase<Unit, Pair<CodedLabel, List<CodedLabel>>>(dispatcherProvider)
{
	override fun prepareFlow(input: Unit): Flow<Pair<CodedLabel, List<CodedLabel>>> = flow {
		// getEnvironment is called before getEnvironments on every collection, and the pair is
		// emitted without checking one against the other.
		emit(
			Pair(
				environmentRepository.getEnvironment(),
				environmentRepository.getEnvironments()
			)
		)
	}

}
