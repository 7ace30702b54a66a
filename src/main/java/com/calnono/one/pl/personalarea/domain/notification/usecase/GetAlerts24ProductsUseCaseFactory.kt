/*
 * Supplies GetAlerts24ProductsUseCase through dagger.internal.Factory, which extends
 * javax.inject.Provider. Dependencies arrive as providers and stay unresolved until get(). get()
 * then fetches a DispatcherProvider and an Alerts24Service and hands them to newInstance.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetAlerts24ProductsUseCaseFactory(
    dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    notificationRepository: javax.inject.Provider<Alerts24Service>
) : dagger.internal.Factory<GetAlerts24ProductsUseCase> {
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: javax.inject.Provider<Alerts24Service> = notificationRepository

    override fun get(): GetAlerts24ProductsUseCase {
        // A new use case is built on every call, because newInstance constructs one each time.
        // Whether the two dependencies are shared depends on their own providers.
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            notificationRepository: javax.inject.Provider<Alerts24Service>
        ): GetAlerts24ProductsUseCaseFactory {
            return GetAlerts24ProductsUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): GetAlerts24ProductsUseCase {
            // This can be called directly with already-resolved dependencies, bypassing the
            // providers.
            return GetAlerts24ProductsUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
