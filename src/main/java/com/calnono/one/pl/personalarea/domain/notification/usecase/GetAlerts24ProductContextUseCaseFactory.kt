/*
 * Builds GetAlerts24ProductContextUseCase objects for Dagger-style injection. The factory holds
 * two javax.inject.Provider handles, and each get() call resolves both and passes the results to
 * newInstance. newInstance calls the use case constructor, so no instance is cached here.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetAlerts24ProductContextUseCaseFactory(
    dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    notificationRepository: javax.inject.Provider<Alerts24Service>
) : dagger.internal.Factory<GetAlerts24ProductContextUseCase> {
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: javax.inject.Provider<Alerts24Service> = notificationRepository

    override fun get(): GetAlerts24ProductContextUseCase {
        // Kotlin evaluates arguments left to right, so on every call the dispatcher provider is
        // resolved before the service provider.
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            notificationRepository: javax.inject.Provider<Alerts24Service>
        ): GetAlerts24ProductContextUseCaseFactory {
            // This only wraps the providers, and nothing is resolved until get() runs.
            return GetAlerts24ProductContextUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): GetAlerts24ProductContextUseCase {
            return GetAlerts24ProductContextUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
