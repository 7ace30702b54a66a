/*
 * Exposes the feature's availability check as a flow that emits once, with a Result2 that carries
 * either the Boolean onboarding state or a DomainError.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class IsMyBusinessOnBoardingCompletedUseCase(
    private val repository: OperativeFeature,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Boolean, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<Boolean, DomainError>> = flow {
        // The flow builder is cold, so this check runs again on every collection and nothing is
        // cached.
        val result = repository.checkAvailability()
        emit(result)
    }
}
