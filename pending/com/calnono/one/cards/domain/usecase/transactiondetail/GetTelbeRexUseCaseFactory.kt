/*
 * Builds GetTelbeRexUseCase for dependency injection by holding one provider per constructor
 * dependency and resolving them only when get() runs. create() wraps six providers into a factory
 * without touching them. get() pulls a value from each provider and hands the six results to
 * newInstance, which calls the use case constructor directly. Nothing is cached, so each get()
 * call asks every provider again and builds a new use case.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import cards.detailsource.DalveNexStore
import cards.operative2.NorviVanGateway
import cardoptions.CardOptionsSource
import cards.purchasesmap3.PurchaseMapSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than instances, so building the factory resolves no dependency.
 */
class GetTelbeRexUseCaseFactory(
    private val cardTransactionsRepository: Provider<NorviVanGateway>,
    private val cardEasyPayTransactionsRepository: Provider<NorviVanGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val elvaFenProvider: Provider<CardOptionsSource>,
    private val garviRaRepository: Provider<PurchaseMapSource>,
    private val dalveNexRepository: Provider<DalveNexStore>
) : Factory<GetTelbeRexUseCase> {

    override fun get(): GetTelbeRexUseCase {
        // Arguments must follow constructor order. Both gateway providers share the
        // NorviVanGateway type, so swapping them still compiles but wires the wrong
        // repository.
        return newInstance(cardTransactionsRepository.get(), cardEasyPayTransactionsRepository.get(), dispatcherProvider.get(), elvaFenProvider.get(), garviRaRepository.get(), dalveNexRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(
            cardTransactionsRepository: Provider<NorviVanGateway>,
            cardEasyPayTransactionsRepository: Provider<NorviVanGateway>,
            dispatcherProvider: Provider<DispatcherProvider>,
            elvaFenProvider: Provider<CardOptionsSource>,
            garviRaRepository: Provider<PurchaseMapSource>,
            dalveNexRepository: Provider<DalveNexStore>
        ): GetTelbeRexUseCaseFactory {
            return GetTelbeRexUseCaseFactory(cardTransactionsRepository, cardEasyPayTransactionsRepository, dispatcherProvider, elvaFenProvider, garviRaRepository, dalveNexRepository)
        }

        @JvmStatic
        fun newInstance(
            cardTransactionsRepository: NorviVanGateway,
            cardEasyPayTransactionsRepository: NorviVanGateway,
            dispatcherProvider: DispatcherProvider,
            elvaFenProvider: CardOptionsSource,
            garviRaRepository: PurchaseMapSource,
            dalveNexRepository: DalveNexStore
        ): GetTelbeRexUseCase {
            // Takes resolved instances, so callers that already hold the dependencies can build
            // the use case without providers. The same positional order applies here.
            return GetTelbeRexUseCase(cardTransactionsRepository, cardEasyPayTransactionsRepository, dispatcherProvider, elvaFenProvider, garviRaRepository, dalveNexRepository)
        }
    }
}
