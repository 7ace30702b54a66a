/*
 * Supplies CheckIsDeviceSecureUseCase objects for dependency injection from a
 * BlacklistedAppsRepository provider and a dispatcher provider. The constructor and create() only
 * store the providers, and get() resolves both and builds the use case through newInstance.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.BlacklistedAppsRepository
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

class CheckIsDeviceSecureUseCaseFactory(
    private val deviceSecurityRepositoryProvider: a_2<BlacklistedAppsRepository>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<CheckIsDeviceSecureUseCase> {
    /**
     * Each call resolves both providers again and returns a new use case.
     */
    override fun get(): CheckIsDeviceSecureUseCase {
        return newInstance(
            deviceSecurityRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            deviceSecurityRepositoryProvider: a_2<BlacklistedAppsRepository>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): CheckIsDeviceSecureUseCaseFactory {
            return CheckIsDeviceSecureUseCaseFactory(
                deviceSecurityRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        @JvmStatic
        fun newInstance(
            deviceSecurityRepository: BlacklistedAppsRepository,
            dispatcherProvider: DispatcherProvider
        ): CheckIsDeviceSecureUseCase {
            // The BlacklistedAppsRepository value fills the use case's device security repository
            // slot, first in the argument order, with the dispatcher provider second.
            return CheckIsDeviceSecureUseCase(deviceSecurityRepository, dispatcherProvider)
        }
    }
}
