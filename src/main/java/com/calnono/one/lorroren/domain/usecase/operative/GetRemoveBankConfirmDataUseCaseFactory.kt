/*
 * Supplies GetRemoveBankConfirmDataUseCase through the injection Factory interface, keeping
 * Providers for the repository and the dispatcher provider and resolving them only in get.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.cards.operative.OperativeCardsRepository

class GetRemoveBankConfirmDataUseCaseFactory(
    private val repository: Provider<OperativeCardsRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetRemoveBankConfirmDataUseCase> {
    /**
     * Resolves both Providers on every call and returns a newly built use case; whether the
     * dependencies themselves are shared depends on the Providers.
     */
    override fun get(): GetRemoveBankConfirmDataUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OperativeCardsRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetRemoveBankConfirmDataUseCaseFactory {
            // Stores the Providers as given, without calling them.
            return GetRemoveBankConfirmDataUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: OperativeCardsRepository,
            dispatcherProvider: DispatcherProvider
        ): GetRemoveBankConfirmDataUseCase {
            // Direct construction path that get uses once the dependencies are resolved.
            return GetRemoveBankConfirmDataUseCase(repository, dispatcherProvider)
        }
    }
}
