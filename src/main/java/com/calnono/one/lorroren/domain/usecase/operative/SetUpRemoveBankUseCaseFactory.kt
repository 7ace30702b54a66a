/*
 * Creates SetUpRemoveBankUseCase through the injection Factory interface, holding Providers for
 * the repository and the dispatcher provider and resolving them only when an instance is
 * requested.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.cards.operative.OperativeCardsRepository

class SetUpRemoveBankUseCaseFactory(
    private val removeOtherBankRepository: Provider<OperativeCardsRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetUpRemoveBankUseCase> {
    /**
     * Resolves both Providers on each call and passes the values to newInstance, so repeated calls
     * give distinct use cases.
     */
    override fun get(): SetUpRemoveBankUseCase {
        return newInstance(removeOtherBankRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            removeOtherBankRepository: Provider<OperativeCardsRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetUpRemoveBankUseCaseFactory {
            // Keeps the Providers unresolved; create does nothing beyond building the factory.
            return SetUpRemoveBankUseCaseFactory(removeOtherBankRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            removeOtherBankRepository: OperativeCardsRepository,
            dispatcherProvider: DispatcherProvider
        ): SetUpRemoveBankUseCase {
            // Builds the use case from concrete dependencies and is shared by get and by direct
            // callers.
            return SetUpRemoveBankUseCase(removeOtherBankRepository, dispatcherProvider)
        }
    }
}
