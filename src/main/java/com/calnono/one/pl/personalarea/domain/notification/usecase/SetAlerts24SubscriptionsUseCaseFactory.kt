/*
 * Builds SetAlerts24SubscriptionsUseCase objects for Dagger. create() stores the dispatcher and
 * Alerts24Service providers. get() resolves both, dispatcher first, and newInstance passes them to
 * the use case constructor, so every get() returns a new use case.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class SetAlerts24SubscriptionsUseCaseFactory(
    dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    notificationRepository: javax.inject.Provider<Alerts24Service>
) : dagger.internal.Factory<SetAlerts24SubscriptionsUseCase> {
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider> = dispatcherProvider

    /**
     * Kept as a Provider so resolution waits until get(), and it is never called while the factory
     * is being constructed.
     */
    private val notificationRepositoryProvider: javax.inject.Provider<Alerts24Service> = notificationRepository

    override fun get(): SetAlerts24SubscriptionsUseCase {
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            notificationRepository: javax.inject.Provider<Alerts24Service>
        ): SetAlerts24SubscriptionsUseCaseFactory {
            return SetAlerts24SubscriptionsUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): SetAlerts24SubscriptionsUseCase {
            // No validation happens here, and the arguments go straight to the constructor.
            return SetAlerts24SubscriptionsUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
