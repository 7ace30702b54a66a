/*
 * Adapts two javax.inject providers into a Dagger factory for GetEvmeViaUseCase. The create method
 * only stores the providers. The get method pulls a value from each provider and hands both to
 * newInstance.
 */
package com.calnono.one.personalarea.domain.evmevia.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.evmevia.EvmeViaStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

// Builds GetEvmeViaUseCase instances from the injected providers.
class GetEvmeViaUseCaseFactory(
    private val repositoryProvider: a_2<EvmeViaStore>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>,
) : e_2<GetEvmeViaUseCase> {
    override fun get(): GetEvmeViaUseCase {
        // Both providers are asked again on every call, so whether the store or dispatcher
        // provider is shared depends on how they are scoped.
        return newInstance(
            repositoryProvider.get(),
            dispatcherProviderProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: a_2<EvmeViaStore>,
            dispatcherProviderProvider: a_2<DispatcherProvider>,
        ): GetEvmeViaUseCaseFactory {
            return GetEvmeViaUseCaseFactory(
                repositoryProvider,
                dispatcherProviderProvider,
            )
        }

        /**
         * This is the one place that calls the constructor, so get and direct callers build the
         * use case the same way.
         */
        @JvmStatic
        fun newInstance(
            repository: EvmeViaStore,
            dispatcherProvider: DispatcherProvider,
        ): GetEvmeViaUseCase {
            return GetEvmeViaUseCase(
                repository,
                dispatcherProvider,
            )
        }
    }
}
