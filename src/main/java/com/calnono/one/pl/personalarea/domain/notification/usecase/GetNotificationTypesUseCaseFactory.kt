/*
 * Creates GetNotificationTypesUseCase objects behind the dagger.internal.Factory interface. Both
 * constructor arguments are providers. get() pulls one DispatcherProvider and one Alerts24Service
 * from them, in that order, and newInstance passes them unchanged to the use case constructor.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetNotificationTypesUseCaseFactory(
    dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
    notificationRepository: javax.inject.Provider<Alerts24Service>
) : dagger.internal.Factory<GetNotificationTypesUseCase> {
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider> = dispatcherProvider

    private val notificationRepositoryProvider: javax.inject.Provider<Alerts24Service> = notificationRepository

    override fun get(): GetNotificationTypesUseCase {
        // If either provider's get() throws, the exception propagates out of this method and no
        // use case is built.
        return newInstance(dispatcherProvider.get(), notificationRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
            notificationRepository: javax.inject.Provider<Alerts24Service>
        ): GetNotificationTypesUseCaseFactory {
            // This is equivalent to calling the constructor directly and adds no checks or
            // caching.
            return GetNotificationTypesUseCaseFactory(dispatcherProvider, notificationRepository)
        }

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            notificationRepository: Alerts24Service
        ): GetNotificationTypesUseCase {
            return GetNotificationTypesUseCase(dispatcherProvider, notificationRepository)
        }
    }
}
