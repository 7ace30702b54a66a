/*
 * Calls reset on EnvironmentSwitcher when collected and turns the outcome into a Boolean: true
 * after reset returns, false when the upstream flow throws.
 */
package com.calnono.one.storage.persisteduser

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import environment.EnvironmentSwitcher
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DisableBiometricsUseCase @Inject constructor(
    private val repository: EnvironmentSwitcher,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    /**
     * The order matters here: true is emitted only after reset returns, so a thrown reset skips it
     * and the catch below emits false instead.
     */
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        repository.reset()
        emit(true)
    }.catch {
        // Any failure is reported as false instead of being propagated
        emit(false)
    }
}
