/*
 * Exposes the isEnabled value of EnvironmentSwitcher as a single Boolean emission, built as a cold
 * flow that FlowUseCase runs with the supplied DispatcherProvider.
 */
package com.calnono.one.storage.persisteduser

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import environment.EnvironmentSwitcher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckBiometricsActiveUseCase @Inject constructor(
    private val repository: EnvironmentSwitcher,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // The value is read when the flow is collected, so each collection sees the current value.
        val checkPersistedUser = repository.isEnabled
        emit(checkPersistedUser)
    }
}
