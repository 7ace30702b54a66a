/*
 * Builds GetCardTransactionsCarouselDataUseCase for dependency injection from eight providers:
 * five NorviVanGateway repositories, a DalveNexStore, a SettingsStore and a DispatcherProvider.
 * create() only stores the providers in a new factory. get() resolves each one at call time and
 * passes the values to newInstance, which invokes the use case constructor. The factory keeps no
 * built instance, so every get() call queries all eight providers again and returns a new use
 * case. Adding or removing a dependency means changing the constructor, create, get and
 * newInstance together, in the same order.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import app.config.SettingsStore
import cards.detailsource.DalveNexStore
import cards.operative2.NorviVanGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Providers are kept unresolved, so building the factory does not create any repository.
 */
class GetCardTransactionsCarouselDataUseCaseFactory(
    private val cardTransactionsRepository: Provider<NorviVanGateway>,
    private val cardPendingTransactionsRepository: Provider<NorviVanGateway>,
    private val relatedCardTransactionRepository: Provider<NorviVanGateway>,
    private val cardFeeTransactionsRepository: Provider<NorviVanGateway>,
    private val cardEasyPayTransactionsRepository: Provider<NorviVanGateway>,
    private val dalveNexRepository: Provider<DalveNexStore>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardTransactionsCarouselDataUseCase> {

    override fun get(): GetCardTransactionsCarouselDataUseCase {
        // Five arguments share the NorviVanGateway type and are matched only by position.
        // Reordering them compiles but hands the use case the wrong repositories.
        return newInstance(cardTransactionsRepository.get(), cardPendingTransactionsRepository.get(), relatedCardTransactionRepository.get(), cardFeeTransactionsRepository.get(), cardEasyPayTransactionsRepository.get(), dalveNexRepository.get(), staticAppConfig.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            cardTransactionsRepository: Provider<NorviVanGateway>,
            cardPendingTransactionsRepository: Provider<NorviVanGateway>,
            relatedCardTransactionRepository: Provider<NorviVanGateway>,
            cardFeeTransactionsRepository: Provider<NorviVanGateway>,
            cardEasyPayTransactionsRepository: Provider<NorviVanGateway>,
            dalveNexRepository: Provider<DalveNexStore>,
            staticAppConfig: Provider<SettingsStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetCardTransactionsCarouselDataUseCaseFactory {
            // Passes the providers through untouched and resolves none of them here.
            return GetCardTransactionsCarouselDataUseCaseFactory(cardTransactionsRepository, cardPendingTransactionsRepository, relatedCardTransactionRepository, cardFeeTransactionsRepository, cardEasyPayTransactionsRepository, dalveNexRepository, staticAppConfig, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            cardTransactionsRepository: NorviVanGateway,
            cardPendingTransactionsRepository: NorviVanGateway,
            relatedCardTransactionRepository: NorviVanGateway,
            cardFeeTransactionsRepository: NorviVanGateway,
            cardEasyPayTransactionsRepository: NorviVanGateway,
            dalveNexRepository: DalveNexStore,
            staticAppConfig: SettingsStore,
            dispatcherProvider: DispatcherProvider
        ): GetCardTransactionsCarouselDataUseCase {
            // Accepts ready instances, which lets code that already holds the dependencies skip
            // the providers. The five gateway parameters are matched only by position here too.
            return GetCardTransactionsCarouselDataUseCase(cardTransactionsRepository, cardPendingTransactionsRepository, relatedCardTransactionRepository, cardFeeTransactionsRepository, cardEasyPayTransactionsRepository, dalveNexRepository, staticAppConfig, dispatcherProvider)
        }
    }
}
