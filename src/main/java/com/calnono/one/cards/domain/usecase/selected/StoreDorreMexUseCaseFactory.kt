/*
 * Dagger-style factory for StoreDorreMexUseCase. It holds a provider for the aliased repository
 * and one for the dispatcher provider; get resolves both and hands them to newInstance, which
 * calls the constructor. The static create builds the factory from providers, while newInstance
 * builds the use case from values already in hand.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import dorremex.DorreMexRepository as SelectedCardTransactionRepository

class StoreDorreMexUseCaseFactory(
  private val repository: Provider<SelectedCardTransactionRepository>,
  private val dispatcher: Provider<DispatcherProvider>
) : Factory<StoreDorreMexUseCase> {
    /**
     * Providers are asked again on every call, so sharing of repository or dispatcher instances
     * follows the providers' own scoping.
     */
    public override fun `get`(): StoreDorreMexUseCase = newInstance(repository.get(),
        dispatcher.get())

    public companion object {
        @JvmStatic
        public fun create(repository: Provider<SelectedCardTransactionRepository>, dispatcher: Provider<DispatcherProvider>):
                StoreDorreMexUseCaseFactory =
            StoreDorreMexUseCaseFactory(repository, dispatcher)

        @JvmStatic
        public fun newInstance(repository: SelectedCardTransactionRepository, dispatcher: DispatcherProvider):
                StoreDorreMexUseCase = StoreDorreMexUseCase(repository,
            dispatcher)
    }
}
