/*
 * Builds RemoveCardFilterUseCase objects for Dagger. get resolves the BraveTecHolder and
 * DispatcherProvider providers, then newInstance passes both to the constructor.
 */
package com.calnono.one.cards.domain.usecase.filter

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.cards.filter2.BraveTecHolder
import javax.inject.Provider

class RemoveCardFilterUseCaseFactory constructor(
    private val repository: Provider<BraveTecHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<RemoveCardFilterUseCase> {

    /**
     * Resolves both providers on every call and returns a new use case each time.
     */
    override fun get(): RemoveCardFilterUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Keeps the providers unresolved until the factory's get is called.
        @JvmStatic
        fun create(
            repository: Provider<BraveTecHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): RemoveCardFilterUseCaseFactory = RemoveCardFilterUseCaseFactory(
            repository,
            dispatcherProvider
        )

        // Argument order must stay in step with the RemoveCardFilterUseCase constructor.
        @JvmStatic
        fun newInstance(
            repository: BraveTecHolder,
            dispatcherProvider: DispatcherProvider
        ): RemoveCardFilterUseCase = RemoveCardFilterUseCase(
            repository,
            dispatcherProvider
        )
    }
}
