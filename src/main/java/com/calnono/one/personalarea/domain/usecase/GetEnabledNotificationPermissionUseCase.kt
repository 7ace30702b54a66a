/*
 * Reads the enableNotificationsPermissions flag from the settings store and emits it as a single
 * Boolean, passing the dispatcher provider on to the base use case.
 */
package com.calnono.one.personalarea.domain.usecase

import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetEnabledNotificationPermissionUseCase(
    private val staticAppConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    /**
     * The flow is cold, so the store is read again on every collection.
     */
    override fun prepareFlow(input: Unit): Flow<Boolean> = flow {
        emit(
            staticAppConfig.getBoolean("enableNotificationsPermissions")
        )
    }
}
