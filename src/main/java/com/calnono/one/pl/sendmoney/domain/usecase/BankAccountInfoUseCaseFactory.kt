/*
 * Supplies BankAccountInfoUseCase to Dagger. It keeps providers for an AccountQueryPort and a
 * DispatcherProvider and resolves both on every get before passing them to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.AccountQueryPort

internal class BankAccountInfoUseCaseFactory(
    private val repository: Provider<AccountQueryPort>, private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BankAccountInfoUseCase> {
    override fun get(): BankAccountInfoUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only stores the two providers. Nothing is resolved until get runs, so a failing provider
         * fails at that point, not here.
         */
        @JvmStatic
        fun create(
                repository: Provider<AccountQueryPort>, dispatcherProvider: Provider<DispatcherProvider>
            ): BankAccountInfoUseCaseFactory =
            BankAccountInfoUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: AccountQueryPort,
            dispatcherProvider: DispatcherProvider
        ): BankAccountInfoUseCase =
            BankAccountInfoUseCase(repository, dispatcherProvider)
    }
}
