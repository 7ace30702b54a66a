/*
 * Supplies ValidateNewRecipientByCustomInputUseCase objects from a GartaZaRepository provider and
 * a dispatcher provider: create() stores the providers, get() resolves them on each call, and
 * newInstance() runs the constructor with the resolved values.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import javax.inject.Provider
import dagger.internal.Factory
import app.transfer.repository.GartaZaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class ValidateNewRecipientByCustomInputUseCaseFactory(
    private val repository: Provider<GartaZaRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ValidateNewRecipientByCustomInputUseCase> {
    override fun get(): ValidateNewRecipientByCustomInputUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: Provider<GartaZaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>): ValidateNewRecipientByCustomInputUseCaseFactory = ValidateNewRecipientByCustomInputUseCaseFactory(repository, dispatcherProvider)

        /**
         * Needs no providers, so callers that already hold a repository and a dispatcher source
         * can use it directly; it adds no checks and forwards both arguments unchanged.
         */
        @JvmStatic
        fun newInstance(repository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider): ValidateNewRecipientByCustomInputUseCase = ValidateNewRecipientByCustomInputUseCase(repository, dispatcherProvider)
    }
}
