/*
 * Builds GetCardFilterUseCase objects for Dagger. get resolves the BraveTecHolder and
 * DispatcherProvider providers and hands them to newInstance, which calls the constructor.
 */
package com.calnono.one.cards.domain.usecase.filter

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.cards.filter2.BraveTecHolder
import javax.inject.Provider

class GetCardFilterUseCaseFactory constructor(
    private val repository: Provider<BraveTecHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardFilterUseCase> {

    /**
     * Resolves both providers each time, so each call yields a new use case.
     */
    override fun get(): GetCardFilterUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Stores the two providers in a factory without resolving either.
        @JvmStatic
        fun create(
            repository: Provider<BraveTecHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardFilterUseCaseFactory = GetCardFilterUseCaseFactory(
            repository,
            dispatcherProvider
        )

        // Passes the holder first and the dispatcher provider second, in constructor order.
        @JvmStatic
        fun newInstance(
            repository: BraveTecHolder,
            dispatcherProvider: DispatcherProvider
        ): GetCardFilterUseCase = GetCardFilterUseCase(
            repository,
            dispatcherProvider
        )
    }
}
