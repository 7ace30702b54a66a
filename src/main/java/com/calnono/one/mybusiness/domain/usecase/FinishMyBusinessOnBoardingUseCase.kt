/*
 * Passes a profile onboarding request to the repository's startOnboarding and sends back its
 * Result2 as the only value of a flow, so success or a DomainError reaches the collector as a
 * value rather than as an exception.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.core.result.Result2
import app.globalposition.model.MyBusinessProfileOnboarding
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class FinishMyBusinessOnBoardingUseCase(
    private val repository: OperativeFeature,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<MyBusinessProfileOnboarding, Result2<Unit, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(profileOnboarding: MyBusinessProfileOnboarding): Flow<Result2<Unit, DomainError>> =
        flow {
            // The call runs only when the flow is collected, and every new collection calls
            // startOnboarding again.
            val result = repository.startOnboarding(profileOnboarding)
            emit(result)
        }
}
