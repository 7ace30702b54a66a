package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetAlerts24SubscriptionsUseCaseFactory(
    dispatcherProvider: L20.a_2<DispatcherProvider>,
    notificationRepository: L20.a_2<Alerts24Service>
) : aW.e_2<GetAlerts24SubscriptionsUseCase> {
    private val dispatcherProvider: L20.a_2<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: L20.a_2<Alerts24Service> = notificationRepository

    /**
     * Every call goes through newInstance, so any change to how the use case is built needs making
     * in that one place only.
     */
    override fun get(): GetAlerts24SubscriptionsUseCase {
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        /**
         * Only forwards to the constructor and adds no checks of its own.
         */
        @JvmStatic
        fun create(
            dispatcherProvider: L20.a_2<DispatcherProvider>,
            notificationRepository: L20.a_2<Alerts24Service>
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
