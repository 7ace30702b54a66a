/*
 * Builds SetDontShowRootInfoAgainUseCase instances for dependency injection from a dispatcher
 * provider and a blacklisted-apps repository provider. get resolves both on every call and hands
 * them to newInstance, which calls the constructor with the dispatcher first. That is the same
 * order as the factory's own parameters.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.BlacklistedAppsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SetDontShowRootInfoAgainUseCaseFactory(
    dispatcherProvider: Provider<DispatcherProvider>,
    deviceSecurityRepository: Provider<BlacklistedAppsRepository>
) : Factory<SetDontShowRootInfoAgainUseCase> {
    /**
     * Despite its name this field holds the Provider wrapper, not the DispatcherProvider itself,
     * so get must call get() on it.
     */
    private val dispatcherProvider: Provider<DispatcherProvider> = dispatcherProvider

    private val deviceSecurityRepositoryProvider: Provider<BlacklistedAppsRepository> = deviceSecurityRepository

    override fun get(): SetDontShowRootInfoAgainUseCase {
        return newInstance(dispatcherProvider.get(), deviceSecurityRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>,
            deviceSecurityRepository: Provider<BlacklistedAppsRepository>
        ): SetDontShowRootInfoAgainUseCaseFactory {
            return SetDontShowRootInfoAgainUseCaseFactory(dispatcherProvider, deviceSecurityRepository)
        }

        /**
         * Both parameters have different types, so swapping their order fails to compile rather
         * than misbehaving at runtime.
         */
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            deviceSecurityRepository: BlacklistedAppsRepository
        ): SetDontShowRootInfoAgainUseCase {
            return SetDontShowRootInfoAgainUseCase(dispatcherProvider, deviceSecurityRepository)
        }
    }
}
