package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class IsBlikNotificationCategoryAvailableUseCaseFactory(
    dispatcherProvider: L20.a_2<DispatcherProvider>,
    notificationRepository: L20.a_2<Alerts24Service>
) : aW.e_2<IsBlikNotificationCategoryAvailableUseCase> {
    private val dispatcherProvider: L20.a_2<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: L20.a_2<Alerts24Service> = notificationRepository

    /**
     * A new use case is built on every call, because newInstance always invokes the constructor.
     * Callers that want one shared instance must keep it themselves.
     */
    override fun get(): IsBlikNotificationCategoryAvailableUseCase {
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: L20.a_2<DispatcherProvider>,
            notificationRepository: L20.a_2<Alerts24Service>
        ): IsBlikNotificationCategoryAvailableUseCaseFactory {
            return IsBlikNotificationCategoryAvailableUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        /**
         * Builds the use case from already resolved dependencies, with no provider involved, for
         * direct construction.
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
