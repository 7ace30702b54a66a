/*
 * Factory for GetRemoveBankSummaryUseCase using the same Provider-holding pattern: create wraps
 * the Providers, get resolves them, and newInstance builds the use case.
 */
package com.calnono.one.lorroren.domain.usecase.operative

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.cards.operative.OperativeCardsRepository

class GetRemoveBankSummaryUseCaseFactory(
    private val repository: Provider<OperativeCardsRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetRemoveBankSummaryUseCase> {
    /**
     * Every call reads both Providers again, so each returned use case is a new object.
     */
    override fun get(): GetRemoveBankSummaryUseCase {
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<OperativeCardsRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetRemoveBankSummaryUseCaseFactory {
            // No dependency is obtained here; that waits until get is called.
            return GetRemoveBankSummaryUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: OperativeCardsRepository,
            dispatcherProvider: DispatcherProvider
        ): GetRemoveBankSummaryUseCase {
            // Used by get, and by callers that already hold the repository and the dispatcher
            // provider.
            return GetRemoveBankSummaryUseCase(repository, dispatcherProvider)
        }
    }
}
