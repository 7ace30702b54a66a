/*
 * Exposes the isActive value of EnvironmentSwitcher as a single Boolean emission, built as a cold
 * flow that FlowUseCase runs with the supplied DispatcherProvider.
 */
package com.calnono.one.storage.persisteduser

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import environment.EnvironmentSwitcher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckPersistedUserUseCase @Inject constructor(
    private val repository: EnvironmentSwitcher,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // The value is read at collection time rather than at construction, so repeated
        // collections can differ.
        val checkPersistedUser = repository.isActive
        emit(checkPersistedUser)
    }
}
