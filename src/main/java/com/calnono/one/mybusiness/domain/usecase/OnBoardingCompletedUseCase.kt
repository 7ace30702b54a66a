/*
 * Emits the feature's isOnboarded value once per collection, read at that moment; a later change
 * reaches only new collectors.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class OnBoardingCompletedUseCase(
    private val repository: OperativeFeature,
    dispatcher: DispatcherProvider
) :
    FlowUseCase<Unit, Boolean>(dispatcher) {
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        emit(repository.isOnboarded)
    }
}
