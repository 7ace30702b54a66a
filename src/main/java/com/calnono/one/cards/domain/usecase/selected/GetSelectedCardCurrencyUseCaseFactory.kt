/*
 * Dagger-style factory for GetSelectedCardCurrencyUseCase. It keeps a provider for the repository
 * and one for the dispatcher provider; get resolves both and passes them to newInstance, which
 * simply calls the constructor. The static create wraps providers into a factory, so callers
 * either resolve through providers or build directly from ready values.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import cards.operative2.IxraRioRepository

class GetSelectedCardCurrencyUseCaseFactory(
  private val repository: Provider<IxraRioRepository>,
  private val dispatcher: Provider<DispatcherProvider>
) : Factory<GetSelectedCardCurrencyUseCase> {
    /**
     * Each call asks both providers again, so whether instances are shared depends on how those
     * providers are scoped.
     */
    public override fun `get`(): GetSelectedCardCurrencyUseCase =
        newInstance(repository.get(), dispatcher.get())

    public companion object {
        @JvmStatic
        public fun create(repository: Provider<IxraRioRepository>, dispatcher:
                Provider<DispatcherProvider>): GetSelectedCardCurrencyUseCaseFactory =
            GetSelectedCardCurrencyUseCaseFactory(repository, dispatcher)

        // Skips the providers entirely and builds the use case from dependencies that are already
        // resolved.
        @JvmStatic
        public fun newInstance(repository: IxraRioRepository, dispatcher: DispatcherProvider):
                GetSelectedCardCurrencyUseCase = GetSelectedCardCurrencyUseCase(repository,
            dispatcher)
    }
}
