/*
 * Use case that triggers a refresh of the OperativeAvailabilityProvider and then emits Unit to
 * signal that the refresh has completed.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import valsarex.repository.OperativeAvailabilityProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetShouldShowDialogValueUseCase(
    private val valsarexRepository: OperativeAvailabilityProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        // refresh() runs before emit, so a collector receives Unit only after refresh returns.
        valsarexRepository.refresh()
        emit(Unit)
    }

}
