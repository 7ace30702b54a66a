/*
 * Supplies AccountCheckTrustExpiredUseCase to Dagger from providers of a RequestDataPort and a
 * DispatcherProvider. create wraps the providers once, and each get resolves both and passes them
 * to newInstance, the one place the use case is constructed.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.RequestDataPort

class AccountCheckTrustExpiredUseCaseFactory(
    private val sendMoneyRepository: Provider<RequestDataPort>, private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<AccountCheckTrustExpiredUseCase> {
    /**
     * Nothing is cached here, so each call builds a new use case, and any sharing depends only on
     * how the two providers are scoped.
     */
    override fun get(): AccountCheckTrustExpiredUseCase {
        return newInstance(sendMoneyRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
                sendMoneyRepository: Provider<RequestDataPort>, dispatcherProvider: Provider<DispatcherProvider>
            ): AccountCheckTrustExpiredUseCaseFactory =
            AccountCheckTrustExpiredUseCaseFactory(sendMoneyRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            sendMoneyRepository: RequestDataPort,
            dispatcherProvider: DispatcherProvider
        ): AccountCheckTrustExpiredUseCase =
            AccountCheckTrustExpiredUseCase(sendMoneyRepository, dispatcherProvider)
    }
}
