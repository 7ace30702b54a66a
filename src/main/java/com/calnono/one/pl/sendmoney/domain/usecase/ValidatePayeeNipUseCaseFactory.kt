/*
 * Dagger factory for ValidatePayeeNipUseCase, combining an AccountNumberValidator provider, held
 * as nipValidator, with a DispatcherProvider provider. create stores both unresolved; get()
 * resolves the validator first, then the dispatcher, and newInstance builds a new use case from
 * them on each call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.validation2.AccountNumberValidator

class ValidatePayeeNipUseCaseFactory(
    private val nipValidator: Provider<AccountNumberValidator>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidatePayeeNipUseCase> {
    override fun get(): ValidatePayeeNipUseCase {
        return newInstance(nipValidator.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            nipValidator: Provider<AccountNumberValidator>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ValidatePayeeNipUseCaseFactory {
            return ValidatePayeeNipUseCaseFactory(
                nipValidator,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(nipValidator: AccountNumberValidator,
            dispatcherProvider: DispatcherProvider): ValidatePayeeNipUseCase {
            // Named arguments bind the AccountNumberValidator to the nipValidator parameter by
            // name rather than by position.
            return ValidatePayeeNipUseCase(nipValidator = nipValidator, dispatcherProvider =
                dispatcherProvider)
        }
    }
}
