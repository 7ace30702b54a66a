/*
 * Supplies BankInfoUseCase to Dagger from providers of an AccountQueryPort and a
 * DispatcherProvider, which create stores and get resolves on each call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.AccountQueryPort

internal class BankInfoUseCaseFactory(
    private val repository: Provider<AccountQueryPort>, private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BankInfoUseCase> {
    /**
     * Argument order matters: the port comes first and the dispatcher second, matching newInstance
     * and the use case constructor.
     */
    override fun get(): BankInfoUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
                repository: Provider<AccountQueryPort>, dispatcherProvider: Provider<DispatcherProvider>
            ): BankInfoUseCaseFactory =
            BankInfoUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(repository: AccountQueryPort, dispatcherProvider: DispatcherProvider): BankInfoUseCase =
            BankInfoUseCase(repository, dispatcherProvider)
    }
}
