/*
 * Supplies AccountValidationUseCase to Dagger from providers of an AccountQueryPort and a
 * DispatcherProvider. The class is internal, so only code in the same module can use it directly.
 * Each get resolves both providers and hands the values to newInstance.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.AccountQueryPort

internal class AccountValidationUseCaseFactory(
    private val repository: Provider<AccountQueryPort>, private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<AccountValidationUseCase> {
    override fun get(): AccountValidationUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
                repository: Provider<AccountQueryPort>, dispatcherProvider: Provider<DispatcherProvider>
            ): AccountValidationUseCaseFactory =
            AccountValidationUseCaseFactory(repository, dispatcherProvider)

        /**
         * Takes resolved values rather than providers, so a caller that already holds them can
         * build the use case without a factory.
         */
        @JvmStatic
        fun newInstance(
            repository: AccountQueryPort,
            dispatcherProvider: DispatcherProvider
        ): AccountValidationUseCase =
            AccountValidationUseCase(repository, dispatcherProvider)
    }
}
