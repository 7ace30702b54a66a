/*
 * Constructs IsBlikNotificationCategoryAvailableUseCase instances for injection. The two providers
 * passed to create() or the constructor are stored untouched. Each get() resolves them and calls
 * newInstance, which builds a fresh use case around the resolved DispatcherProvider and
 * Alerts24Service.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class IsBlikNotificationCategoryAvailableUseCaseFactory(
    dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    notificationRepository: javax.inject.Provider<Alerts24Service>
) : dagger.internal.Factory<IsBlikNotificationCategoryAvailableUseCase> {
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: javax.inject.Provider<Alerts24Service> = notificationRepository

    override fun get(): IsBlikNotificationCategoryAvailableUseCase {
        // Two get() calls yield two distinct use case objects, because newInstance always calls
        // the constructor.
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            notificationRepository: javax.inject.Provider<Alerts24Service>
        ): IsBlikNotificationCategoryAvailableUseCaseFactory {
            return IsBlikNotificationCategoryAvailableUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        /**
         * This takes resolved dependencies rather than providers, so it can be used where no
         * Provider wrapper exists.
         */
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): IsBlikNotificationCategoryAvailableUseCase {
            return IsBlikNotificationCategoryAvailableUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
