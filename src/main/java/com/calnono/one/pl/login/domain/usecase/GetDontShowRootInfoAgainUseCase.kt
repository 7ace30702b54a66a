package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.login.BlacklistedAppsRepository

class GetDontShowRootInfoAgainUseCase(
    dispatcherProvider: DispatcherProvider,
    private val deviceSecurityRepository: BlacklistedAppsRepository
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    /**
     * Emits getIsBlacklisted() from the blacklisted-apps repository as the flag; the Unit input is
     * ignored.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(deviceSecurityRepository.getIsBlacklisted())
    }
}
