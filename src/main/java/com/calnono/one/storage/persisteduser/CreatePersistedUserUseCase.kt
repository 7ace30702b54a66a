/*
 * Calls enable on EnvironmentSwitcher each time the flow is collected and then emits Unit to
 * signal that the call returned.
 */
package com.calnono.one.storage.persisteduser

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import environment.EnvironmentSwitcher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreatePersistedUserUseCase @Inject constructor(
    private val repository: EnvironmentSwitcher,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        // No catch is applied, so an exception from enable reaches the collector and Unit is not
        // emitted.
        repository.enable()
        emit(Unit)
    }
}
