/*
 * Dagger factory for SendMoneyValidateIbanOrCccForTransfersUseCase, which needs only a
 * DispatcherProvider. create wraps the provider without resolving it; get() resolves it each time
 * and delegates to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SendMoneyValidateIbanOrCccForTransfersUseCaseFactory(
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SendMoneyValidateIbanOrCccForTransfersUseCase> {
    override fun get(): SendMoneyValidateIbanOrCccForTransfersUseCase {
        return newInstance(dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dispatcherProvider: Provider<DispatcherProvider>
        ): SendMoneyValidateIbanOrCccForTransfersUseCaseFactory {
            return SendMoneyValidateIbanOrCccForTransfersUseCaseFactory(dispatcherProvider
                )
        }

        @JvmStatic
        fun newInstance(dispatcherProvider: DispatcherProvider):
            SendMoneyValidateIbanOrCccForTransfersUseCase  {
            // Builds a new instance on every call; the dispatcher is passed on unchanged to the
            // ValidateIbanOrCccForTransfersUseCase parent constructor.
            return SendMoneyValidateIbanOrCccForTransfersUseCase(
                dispatcherProvider = dispatcherProvider)
        }
    }
}
