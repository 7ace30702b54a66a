/*
 * Produces GetAlerts24SubscriptionsUseCase instances on demand. create() wraps the two dependency
 * providers in a factory. Later get() calls resolve the dispatcher and Alerts24Service providers
 * and pass both to newInstance for construction.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetAlerts24SubscriptionsUseCaseFactory(
    dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    notificationRepository: javax.inject.Provider<Alerts24Service>
) : dagger.internal.Factory<GetAlerts24SubscriptionsUseCase> {
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider> = dispatcherProvider

    /**
     * This holds the provider rather than the service, so the service is looked up afresh on each
     * get() instead of once at construction.
     */
    private val notificationRepositoryProvider: javax.inject.Provider<Alerts24Service> = notificationRepository

    override fun get(): GetAlerts24SubscriptionsUseCase {
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            notificationRepository: javax.inject.Provider<Alerts24Service>
        ): GetAlerts24SubscriptionsUseCaseFactory {
            return GetAlerts24SubscriptionsUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): GetAlerts24SubscriptionsUseCase {
            return GetAlerts24SubscriptionsUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
