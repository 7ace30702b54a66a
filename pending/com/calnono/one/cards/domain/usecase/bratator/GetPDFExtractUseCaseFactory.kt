/*
 * A Dagger factory that builds GetPDFExtractUseCase from Providers for the settlement source and
 * the dispatcher provider. Each get() call asks both providers for a value and passes them to
 * newInstance, which returns a new use case each time.
 */
package com.calnono.one.cards.domain.usecase.bratator

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import card.settlement.CardNextSettlementSource

/**
 * The constructor is internal, so code outside the module goes through create.
 */
class GetPDFExtractUseCaseFactory internal constructor(
    private val repositoryProvider: Provider<CardNextSettlementSource>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetPDFExtractUseCase?> {
    override fun `get`(): GetPDFExtractUseCase {
        return newInstance(
            repositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        /**
         * Only stores the providers; they are first called when get() runs.
         */
        @JvmStatic
        fun create(
            cardBrataTorRepository: Provider<CardNextSettlementSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetPDFExtractUseCaseFactory {
            return GetPDFExtractUseCaseFactory(
                cardBrataTorRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            cardBrataTorRepository: CardNextSettlementSource,
            dispatcherProvider: DispatcherProvider
        ): GetPDFExtractUseCase {
            // Source first, then dispatcher provider, matching the use case constructor.
            return GetPDFExtractUseCase(cardBrataTorRepository, dispatcherProvider)
        }
    }
}
