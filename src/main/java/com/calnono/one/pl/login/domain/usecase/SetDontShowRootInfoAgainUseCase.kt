/*
 * Stores the caller's Boolean through setDontShowAgain on the blacklisted-apps repository, then
 * emits one Unit to signal that the write finished.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.BlacklistedAppsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetDontShowRootInfoAgainUseCase(
    dispatcherProvider: DispatcherProvider,
    private val deviceSecurityRepository: BlacklistedAppsRepository
) : FlowUseCase<Boolean, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Boolean): Flow<Unit> {
        // The write runs each time the returned flow is collected, not when prepareFlow is called.
        return flow {
            deviceSecurityRepository.setDontShowAgain(input)
            emit(Unit)
        }
    }
}
