/*
 * Wraps one call to getPrimaryProvider on the injected AvailabilityScreenProviders in a cold flow,
 * so each collection triggers a fresh call and one emission. The FlowUseCase base receives the
 * dispatcher provider.
 */
package com.calnono.one.pl.mailbox.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase

import app.availability2.AvailabilityScreenProviders
import app.core.result.Result2 as Result
import app.pl.model.DomainError

import kotlinx.coroutines.flow.flow

class CategoryViewedUseCase(
    private val unreadNotificationInboxRepository: AvailabilityScreenProviders,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<Unit, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit) = flow {
        // The Result is emitted unchanged, with no mapping of its error.
        emit(unreadNotificationInboxRepository.getPrimaryProvider())
    }
}
