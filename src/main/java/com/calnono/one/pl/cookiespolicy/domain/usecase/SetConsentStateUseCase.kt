/*
 * Writes one consent's state to the consent store when the flow is collected, then emits Unit once
 * to signal the write is done.
 */
package com.calnono.one.pl.cookiespolicy.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import consent.ConsentStore
import consent2.ConsentStateInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores the given state for the given consent (ConsentStore.saveConsentState).
 */
class SetConsentStateUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val cookiesRepository: ConsentStore
) : FlowUseCase<ConsentStateInput, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: ConsentStateInput): Flow<Unit> {
        return flow {
            // This runs only on collection; if saveConsentState throws, Unit is never emitted and
            // the error reaches the collector.
            cookiesRepository.saveConsentState(input.consentType, input.consentState)
            emit(Unit)
        }
    }
}
