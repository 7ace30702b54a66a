/*
 * Dagger-style factory for ProvisionSdkUseCase. create stores the two providers, get resolves them
 * on each call, and newInstance builds the use case directly from resolved dependencies.
 */
package com.calnono.one.pl.contactlesspayment.blik.domain.usecase

import dagger.internal.Factory
import app.sca2.PushMessageListener
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ProvisionSdkUseCaseFactory(
    private val pushMessageRepository: Provider<PushMessageListener>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ProvisionSdkUseCase> {

    /**
     * Each call reads both providers again and returns a new instance.
     */
    override fun get(): ProvisionSdkUseCase =
        newInstance(pushMessageRepository.get(), dispatcherProvider.get())

    companion object {
        // JvmStatic exposes create and newInstance as static methods to Java callers.
        @JvmStatic
        fun create(
            pushMessageRepository: Provider<PushMessageListener>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ProvisionSdkUseCaseFactory {
            return ProvisionSdkUseCaseFactory(pushMessageRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            pushMessageRepository: PushMessageListener,
            dispatcherProvider: DispatcherProvider
        ): ProvisionSdkUseCase {
            return ProvisionSdkUseCase(pushMessageRepository, dispatcherProvider)
        }
    }
}
