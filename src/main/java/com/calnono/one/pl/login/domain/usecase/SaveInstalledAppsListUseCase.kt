/*
 * Saves an InstalledAppsList supplied by the caller. prepareFlow passes it unchanged to saveApps
 * on the BlacklistedAppsRepository and emits Unit only after that call returns.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.login.BlacklistedAppsRepository
import installedapps.InstalledAppsList

class SaveInstalledAppsListUseCase(
    private val deviceSecurityRepository: BlacklistedAppsRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<InstalledAppsList, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: InstalledAppsList): Flow<Unit> = flow {
        deviceSecurityRepository.saveApps(installedAppsList = input)
        // If saveApps throws, this emit is never reached and the flow ends with that exception.
        emit(Unit)
    }
}
