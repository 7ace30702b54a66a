/*
 * Dagger factory for GetTorlaDexCategoryTransactionDetailOptionsUseCase. Unlike its neighbours
 * here, that use case depends on a NavigationOptionsProvider rather than an OffersRepository, plus
 * a DispatcherProvider. get() resolves both injected providers and hands the results to
 * newInstance, which calls the constructor; create just wraps the providers.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import navigation9.NavigationOptionsProvider

/**
 * providerProvider yields a NavigationOptionsProvider on get(); the use case receives that
 * resolved value, not the Provider wrapper.
 */
public class GetTorlaDexCategoryTransactionDetailOptionsUseCaseFactory(
    private val providerProvider: Provider<NavigationOptionsProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexCategoryTransactionDetailOptionsUseCase> {
    public override fun `get`(): GetTorlaDexCategoryTransactionDetailOptionsUseCase =
        newInstance(providerProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(providerProvider: Provider<NavigationOptionsProvider>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetTorlaDexCategoryTransactionDetailOptionsUseCaseFactory =
            GetTorlaDexCategoryTransactionDetailOptionsUseCaseFactory(providerProvider,
                dispatcherProvider)

        @JvmStatic
        public fun newInstance(provider: NavigationOptionsProvider,
                dispatcherProvider: DispatcherProvider):
                GetTorlaDexCategoryTransactionDetailOptionsUseCase =
            GetTorlaDexCategoryTransactionDetailOptionsUseCase(provider, dispatcherProvider)
    }
}
