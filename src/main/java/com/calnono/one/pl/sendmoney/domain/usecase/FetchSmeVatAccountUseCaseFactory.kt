/*
 * Supplies FetchSmeVatAccountUseCase to Dagger from providers of an AccountListPort, held as
 * splitPaymentRepository, and a DispatcherProvider. Each get resolves both and passes them to
 * newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.AccountListPort

class FetchSmeVatAccountUseCaseFactory(
    private val splitPaymentRepository: Provider<AccountListPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchSmeVatAccountUseCase> {
    /**
     * Each call returns a fresh use case. Nothing here caches it, so reuse can only come from how
     * the providers are scoped.
     */
    override fun get(): FetchSmeVatAccountUseCase {
        return newInstance(splitPaymentRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
                splitPaymentRepository: Provider<AccountListPort>,
                dispatcherProvider: Provider<DispatcherProvider>
            ): FetchSmeVatAccountUseCaseFactory =
            FetchSmeVatAccountUseCaseFactory(splitPaymentRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            splitPaymentRepository: AccountListPort,
            dispatcherProvider: DispatcherProvider
        ): FetchSmeVatAccountUseCase =
            FetchSmeVatAccountUseCase(splitPaymentRepository, dispatcherProvider)
    }
}
