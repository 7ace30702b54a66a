/*
 * Asks PublicFilesRepository to update its static configuration and, once that call returns, emits
 * a single Unit so a collector knows it finished.
 */
package com.calnono.one.environments.domain.publicfiles

import com.calnono.one.domain.repository.publicfiles.PublicFilesRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SyncStaticAppConfigUseCase(
	private val publicFilesRepository: PublicFilesRepository,
	dispatcherProvider: DispatcherProvider
): FlowUseCase<Unit, Unit>(dispatcherProvider)
{
	override fun prepareFlow(input: Unit): Flow<Unit> = flow {
		// Runs at collection time; if the update throws, the flow fails and no Unit is emitted.
		publicFilesRepository.updateStaticConfig()
		emit(Unit)
	}
}
