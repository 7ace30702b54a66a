/*
 * Dagger factory for the notification-permission use case. Its get method resolves both providers
 * at call time and passes the values to createUseCase, which constructs a new use case on each
 * call. createFactory only wraps the providers and does not resolve them, so nothing is read from
 * the store or dispatcher until get runs.
 */
package com.calnono.one.personalarea.domain.usecase

import dagger.internal.Factory
import app.config.SettingsStore
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetEnabledNotificationPermissionUseCaseFactory(
    private val staticAppConfigProvider: Provider<SettingsStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetEnabledNotificationPermissionUseCase> {
    /**
     * Named arguments keep the settings store and dispatcher from being swapped, since the two
     * parameters have different types but similar roles.
     */
    override fun get() = createUseCase(
        staticAppConfig = staticAppConfigProvider.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // JvmStatic exposes these companion functions as static methods to Java callers.
        @JvmStatic
        fun createFactory(
            staticAppConfig: Provider<SettingsStore>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = GetEnabledNotificationPermissionUseCaseFactory(
            staticAppConfigProvider = staticAppConfig,
            dispatcherProvider = dispatcherProvider,
        )

        // This takes ready values rather than providers, and get delegates here.
        @JvmStatic
        fun createUseCase(
            staticAppConfig: SettingsStore,
            dispatcherProvider: DispatcherProvider,
        ) = GetEnabledNotificationPermissionUseCase(
            staticAppConfig = staticAppConfig,
            dispatcherProvider = dispatcherProvider,
        )
    }
}
