package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class SetAlerts24SubscriptionsUseCaseFactory(
    dispatcherProvider: L20.a_2<DispatcherProvider>,
    notificationRepository: L20.a_2<Alerts24Service>
) : aW.e_2<SetAlerts24SubscriptionsUseCase> {
    private val dispatcherProvider: L20.a_2<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: L20.a_2<Alerts24Service> = notificationRepository

    /**
     * This is the only place the stored providers are read. They are resolved here, at call time,
     * not in the constructor.
     */
    override fun get(): SetAlerts24SubscriptionsUseCase {
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: L20.a_2<DispatcherProvider>,
            notificationRepository: L20.a_2<Alerts24Service>
        ): SetAlerts24SubscriptionsUseCaseFactory {
            return SetAlerts24SubscriptionsUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        /**
         * Passes both arguments through unchanged. Any checking of them happens in the use case
         * constructor, not here.
         */
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): SetAlerts24SubscriptionsUseCase {
            return SetAlerts24SubscriptionsUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
