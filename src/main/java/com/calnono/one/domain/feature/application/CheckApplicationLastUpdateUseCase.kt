/*
 * Wraps the repository's updateLastUpdate() in a cold flow. Each collection calls it once and then
 * emits a single Unit.
 */
package com.calnono.one.domain.feature.application

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class CheckApplicationLastUpdateUseCase(
    private val applicationLastUpdateRepository: ApplicationLastUpdateRepository,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> =
        flow {
            applicationLastUpdateRepository.updateLastUpdate()
            // If updateLastUpdate() throws, this emit is never reached and the exception goes to
            // the collector instead.
            emit(Unit)
        }
}
