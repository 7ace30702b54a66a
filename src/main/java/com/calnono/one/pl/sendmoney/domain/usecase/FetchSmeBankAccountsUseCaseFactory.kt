/*
 * Supplies FetchSmeBankAccountsUseCase to Dagger from providers of an AccountListPort, held as
 * pelbeDexRepository, and a DispatcherProvider. create stores the providers, and each get resolves
 * them and calls newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.AccountListPort

class FetchSmeBankAccountsUseCaseFactory(
    private val pelbeDexRepository: Provider<AccountListPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchSmeBankAccountsUseCase> {
    /**
     * Kotlin evaluates arguments left to right, so the port provider is resolved first, and an
     * error from it surfaces before the dispatcher is requested.
     */
    override fun get(): FetchSmeBankAccountsUseCase =
        newInstance(pelbeDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            pelbeDexRepository: Provider<AccountListPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchSmeBankAccountsUseCaseFactory =
            FetchSmeBankAccountsUseCaseFactory(pelbeDexRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            pelbeDexRepository: AccountListPort,
            dispatcherProvider: DispatcherProvider
        ): FetchSmeBankAccountsUseCase =
            FetchSmeBankAccountsUseCase(pelbeDexRepository, dispatcherProvider)
    }
}
