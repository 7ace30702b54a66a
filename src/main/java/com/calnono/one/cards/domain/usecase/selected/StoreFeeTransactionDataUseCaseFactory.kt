/*
 * Dagger-style factory for StoreFeeTransactionDataUseCase. It stores three providers, for the fee
 * transaction repository, the DalveNex store and the dispatcher provider. get resolves all three
 * in that order and passes them to newInstance, which calls the constructor with the same order.
 * The static create wraps providers into a factory; newInstance builds the use case from values
 * already resolved.
 */
package com.calnono.one.cards.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import cards.detailsource.DalveNexStore
import javax.inject.Provider
import app.cardfee.SelectedCardFeeTransactionRepository

class StoreFeeTransactionDataUseCaseFactory(
  private val selectedCardFeeTransactionRepository: Provider<SelectedCardFeeTransactionRepository>,
  private val dalveNexRepository: Provider<DalveNexStore>,
  private val dispatcher: Provider<DispatcherProvider>
) : Factory<StoreFeeTransactionDataUseCase> {
    /**
     * Argument order must match newInstance's parameters: fee repository, then DalveNex store,
     * then dispatcher provider.
     */
    public override fun `get`(): StoreFeeTransactionDataUseCase =
        newInstance(selectedCardFeeTransactionRepository.get(), dalveNexRepository.get(),
            dispatcher.get())

    public companion object {
        @JvmStatic
        public fun create(
            selectedCardFeeTransactionRepository: Provider<SelectedCardFeeTransactionRepository>,
            dalveNexRepository: Provider<DalveNexStore>,
            dispatcher: Provider<DispatcherProvider>
        ): StoreFeeTransactionDataUseCaseFactory =
            StoreFeeTransactionDataUseCaseFactory(selectedCardFeeTransactionRepository,
            dalveNexRepository, dispatcher)

        // Bypasses the providers, so the caller is responsible for supplying ready instances of
        // all three dependencies.
        @JvmStatic
        public fun newInstance(
            selectedCardFeeTransactionRepository: SelectedCardFeeTransactionRepository,
            dalveNexRepository: DalveNexStore,
            dispatcher: DispatcherProvider
        ): StoreFeeTransactionDataUseCase = StoreFeeTransactionDataUseCase(selectedCardFeeTransactionRepository,
            dalveNexRepository, dispatcher)
    }
}
