/*
 * Dagger-style factory for StoreSelectedIxraRioTransactionUseCase. It holds a provider for the
 * aliased selection repository and one for the dispatcher provider; get resolves both and forwards
 * them to newInstance, which calls the constructor. The static create turns providers into a
 * factory, while newInstance serves callers that already have both dependencies in hand.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

class StoreSelectedIxraRioTransactionUseCaseFactory(
  private val selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
  private val dispatcher: Provider<DispatcherProvider>
) : Factory<StoreSelectedIxraRioTransactionUseCase> {
    /**
     * Each call resolves both providers anew, so whether use cases share a repository instance
     * depends on the providers' scoping.
     */
    public override fun `get`(): StoreSelectedIxraRioTransactionUseCase =
        newInstance(selectedIxraRioRepository.get(), dispatcher.get())

    public companion object {
        @JvmStatic
        public fun create(selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>, dispatcher:
                Provider<DispatcherProvider>): StoreSelectedIxraRioTransactionUseCaseFactory =
            StoreSelectedIxraRioTransactionUseCaseFactory(selectedIxraRioRepository,
            dispatcher)

        // Builds the use case straight from resolved dependencies without going through any
        // provider.
        @JvmStatic
        public fun newInstance(selectedIxraRioRepository: SelectedOperativeCardRepository, dispatcher:
                DispatcherProvider): StoreSelectedIxraRioTransactionUseCase =
            StoreSelectedIxraRioTransactionUseCase(selectedIxraRioRepository, dispatcher)
    }
}
