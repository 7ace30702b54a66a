package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetAlerts24ProductsUseCaseFactory(
    dispatcherProvider: L20.a_2<DispatcherProvider>,
    notificationRepository: L20.a_2<Alerts24Service>
) : aW.e_2<GetAlerts24ProductsUseCase> {
    private val dispatcherProvider: L20.a_2<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: L20.a_2<Alerts24Service> = notificationRepository

    override fun get(): GetAlerts24ProductsUseCase {
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: L20.a_2<DispatcherProvider>,
            notificationRepository: L20.a_2<Alerts24Service>
        ): GetAlerts24ProductsUseCaseFactory {
            return GetAlerts24ProductsUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        /**
         * Argument order matches the use case constructor: dispatcher first, then service. get()
         * relies on this order when forwarding.
         */
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): GetAlerts24ProductsUseCase {
            return GetAlerts24ProductsUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
