/*
 * Builds RegisterPushTokenUseCase instances from providers of its two dependencies.
 */
package com.calnono.one.pl.pushnotification.usecase

import auth.TokenListener
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class RegisterPushTokenUseCaseFactory(
    private val pushNotificationRepository: Provider<TokenListener>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RegisterPushTokenUseCase> {

    /**
     * Asks both providers for a value on every call, so each get() returns a new use case.
     */
    override fun get(): RegisterPushTokenUseCase = newInstance(
        pushNotificationRepository = pushNotificationRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Stores the providers and resolves nothing until get() is called.
        @JvmStatic
        fun create(
            pushNotificationRepository: Provider<TokenListener>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = RegisterPushTokenUseCaseFactory(
            pushNotificationRepository = pushNotificationRepository,
            dispatcherProvider = dispatcherProvider
        )

        // Builds the use case directly from ready dependencies, without going through providers.
        @JvmStatic
        fun newInstance(
            pushNotificationRepository: TokenListener,
            dispatcherProvider: DispatcherProvider
        ) = RegisterPushTokenUseCase(
            pushNotificationRepository = pushNotificationRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
