/*
 * Supplies FetchZusBankAccountsUseCase to Dagger from providers of a TransactionPort, held as
 * ixteFenRepository, and a DispatcherProvider. create wraps the providers once, and get resolves
 * them on each call and delegates to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransactionPort

class FetchZusBankAccountsUseCaseFactory(
    private val ixteFenRepository: Provider<TransactionPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchZusBankAccountsUseCase> {
    /**
     * Both providers are queried on every call, so the use case gets whatever port and dispatcher
     * those providers return at that moment.
     */
    override fun get(): FetchZusBankAccountsUseCase =
        newInstance(ixteFenRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            ixteFenRepository: Provider<TransactionPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchZusBankAccountsUseCaseFactory =
            FetchZusBankAccountsUseCaseFactory(ixteFenRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            ixteFenRepository: TransactionPort,
            dispatcherProvider: DispatcherProvider
        ): FetchZusBankAccountsUseCase =
            FetchZusBankAccountsUseCase(ixteFenRepository, dispatcherProvider)
    }
}
