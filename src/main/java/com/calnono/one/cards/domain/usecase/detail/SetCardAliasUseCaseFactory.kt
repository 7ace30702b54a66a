/*
 * Builds SetCardAliasUseCase objects for Dagger. get resolves the IxraRioRepository and
 * DispatcherProvider providers, then passes both to newInstance, which calls the constructor.
 */
package com.calnono.one.cards.domain.usecase.detail

import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SetCardAliasUseCaseFactory constructor(
    private val cardsRepository: Provider<IxraRioRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetCardAliasUseCase> {

    /**
     * Each call resolves both providers again and returns a new use case instance.
     */
    override fun get(): SetCardAliasUseCase = newInstance(
        cardsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Only stores the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            cardsRepository: Provider<IxraRioRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetCardAliasUseCaseFactory = SetCardAliasUseCaseFactory(
            cardsRepository,
            dispatcherProvider
        )

        // The argument order here must follow the SetCardAliasUseCase constructor.
        @JvmStatic
        fun newInstance(
            cardsRepository: IxraRioRepository,
            dispatcherProvider: DispatcherProvider
        ): SetCardAliasUseCase = SetCardAliasUseCase(
            cardsRepository,
            dispatcherProvider
        )
    }
}
