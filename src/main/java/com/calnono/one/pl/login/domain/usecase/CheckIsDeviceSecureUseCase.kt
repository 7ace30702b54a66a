/*
 * Fetches the list of blacklisted apps from the repository and emits it once as the flow's only
 * value. The Unit input is ignored, and the dispatcher provider is only passed on to the
 * FlowUseCase base class.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.BlacklistedAppsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckIsDeviceSecureUseCase(
    private val deviceSecurityRepository: BlacklistedAppsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<BlacklistedAppModel>>(
    dispatcherProvider = dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<List<BlacklistedAppModel>> = flow {
        emit(deviceSecurityRepository.getBlacklistedApps())
    }
}
