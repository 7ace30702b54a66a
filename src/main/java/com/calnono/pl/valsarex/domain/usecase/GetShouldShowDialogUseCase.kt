/*
 * Emits, once per collection, the Boolean from OperativeAvailabilityProvider.isAvailable, and
 * exposes it as whether a dialog should be shown.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import valsarex.repository.OperativeAvailabilityProvider

class GetShouldShowDialogUseCase(
    private val valsarexRepository: OperativeAvailabilityProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        // The availability value is passed through as is, with no negation here.
        emit(valsarexRepository.isAvailable())
    }
}
