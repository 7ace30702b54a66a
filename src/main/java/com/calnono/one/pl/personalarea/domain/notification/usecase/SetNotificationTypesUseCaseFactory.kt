/*
 * Supplies SetNotificationTypesUseCase instances through dagger.internal.Factory. It keeps
 * providers for the dispatcher and for Alerts24Service. get() resolves each and delegates to
 * newInstance, which constructs a new use case every time, so the factory holds no state beyond
 * the two providers.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class SetNotificationTypesUseCaseFactory(
    dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    notificationRepository: javax.inject.Provider<Alerts24Service>
) : dagger.internal.Factory<SetNotificationTypesUseCase> {
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: javax.inject.Provider<Alerts24Service> = notificationRepository

    override fun get(): SetNotificationTypesUseCase {
        // Resolution happens on each call, so a provider that returns new objects gives each use
        // case its own dependencies.
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            notificationRepository: javax.inject.Provider<Alerts24Service>
        ): SetNotificationTypesUseCaseFactory {
            // This only stores the providers, and resolving them is left to get().
            return SetNotificationTypesUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): SetNotificationTypesUseCase {
            return SetNotificationTypesUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
