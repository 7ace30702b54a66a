/*
 * Builds DeleteOtherBankEntityUseCase in the injection Factory shape: the class keeps Providers,
 * get resolves them, and the companion offers static ways to make the factory or to build the use
 * case directly.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.cards.operative.OperativeCardsRepository

class DeleteOtherBankEntityUseCaseFactory(
    private val removeOtherBankRepository: Provider<OperativeCardsRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<DeleteOtherBankEntityUseCase> {
    /**
     * Each call asks both Providers for a value at that moment and builds a new use case, so the
     * factory caches nothing.
     */
    override fun get(): DeleteOtherBankEntityUseCase {
        return newInstance(removeOtherBankRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            removeOtherBankRepository: Provider<OperativeCardsRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): DeleteOtherBankEntityUseCaseFactory {
            // Only wraps the Providers; neither is resolved until get is called.
            return DeleteOtherBankEntityUseCaseFactory(removeOtherBankRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            removeOtherBankRepository: OperativeCardsRepository,
            dispatcherProvider: DispatcherProvider
        ): DeleteOtherBankEntityUseCase {
            // Takes dependencies that are already resolved; get relies on this to do the actual
            // construction.
            return DeleteOtherBankEntityUseCase(removeOtherBankRepository, dispatcherProvider)
        }
    }
}
