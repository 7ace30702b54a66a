/*
 * Dagger factory that supplies GetTorlaDexBudgetUseCase with an OffersRepository and a
 * DispatcherProvider. get() resolves both providers and delegates to newInstance; create builds
 * the factory itself from the providers without resolving them.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

public class GetTorlaDexBudgetUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexBudgetUseCase> {
    public override fun `get`(): GetTorlaDexBudgetUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        // Only stores the providers; nothing is resolved until get() runs, so a provider that
        // fails reports the failure then, not here.
        @JvmStatic
        public fun create(torlaDexRepositoryProvider: Provider<OffersRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetTorlaDexBudgetUseCaseFactory =
            GetTorlaDexBudgetUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider): GetTorlaDexBudgetUseCase =
            GetTorlaDexBudgetUseCase(torlaDexRepository, dispatcherProvider)
    }
}
