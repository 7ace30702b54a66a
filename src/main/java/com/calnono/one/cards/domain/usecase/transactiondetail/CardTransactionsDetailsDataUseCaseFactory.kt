/*
 * Supplies a new GetCardTransactionsDetailsDataUseCase on each get call by resolving the nine
 * injected providers and handing their values to newInstance. The companion's create only wraps
 * providers into a factory, while newInstance builds the use case from values that are already
 * resolved, so a caller holding plain instances can skip the providers. The factory keeps no state
 * beyond the provider references.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import annotations.MethodMarker
import cards.operative2.NorviVanGateway
import cardoptions.CardOptionsSource
import app.config.SettingsStore
import cards.detailsource.DalveNexStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds GetCardTransactionsDetailsDataUseCase from nine providers. Five of them share the
 * NorviVanGateway type, so the compiler cannot catch two of them swapped. Keep their order
 * identical here, in create and in newInstance.
 */
public class CardTransactionsDetailsDataUseCaseFactory(
  private val cardTransactionsRepository: Provider<NorviVanGateway>,
  private val cardPendingTransactionsRepository: Provider<NorviVanGateway>,
  private val relatedCardTransactionRepository: Provider<NorviVanGateway>,
  private val cardFeeTransactionsRepository: Provider<NorviVanGateway>,
  private val cardEasyPayTransactionsRepository: Provider<NorviVanGateway>,
  private val dalveNexRepository: Provider<DalveNexStore>,
  private val staticAppConfig: Provider<SettingsStore>,
  private val elvaFenProvider: Provider<CardOptionsSource>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetCardTransactionsDetailsDataUseCase> {
  /**
   * Calls get on every provider in constructor order and passes the results positionally, so the
   * position of each argument, not its name, decides which gateway the use case receives. If a
   * provider throws, the later providers are never called and no use case is built.
   */
  override fun get(): GetCardTransactionsDetailsDataUseCase = newInstance(
      cardTransactionsRepository.get(),
      cardPendingTransactionsRepository.get(),
      relatedCardTransactionRepository.get(),
      cardFeeTransactionsRepository.get(),
      cardEasyPayTransactionsRepository.get(),
      dalveNexRepository.get(),
      staticAppConfig.get(),
      elvaFenProvider.get(),
      dispatcherProvider.get()
  )

   public companion object {
    // Stores the providers without calling them, so nothing is resolved until get runs; a
    // dependency that isn't ready yet can still be passed in here.
    @JvmStatic
    @MethodMarker
    public fun create(
      cardTransactionsRepository: Provider<NorviVanGateway>,
      cardPendingTransactionsRepository: Provider<NorviVanGateway>,
      relatedCardTransactionRepository: Provider<NorviVanGateway>,
      cardFeeTransactionsRepository: Provider<NorviVanGateway>,
      cardEasyPayTransactionsRepository: Provider<NorviVanGateway>,
      dalveNexRepository: Provider<DalveNexStore>,
      staticAppConfig: Provider<SettingsStore>,
      elvaFenProvider: Provider<CardOptionsSource>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): CardTransactionsDetailsDataUseCaseFactory = CardTransactionsDetailsDataUseCaseFactory(
        cardTransactionsRepository, cardPendingTransactionsRepository,
        relatedCardTransactionRepository, cardFeeTransactionsRepository,
        cardEasyPayTransactionsRepository, dalveNexRepository, staticAppConfig,
        elvaFenProvider, dispatcherProvider)

    // The parameters are non-null Kotlin types, so a null passed from Java fails at this call
    // rather than inside the use case constructor.
    @MethodMarker
    public fun newInstance(
      cardTransactionsRepository: NorviVanGateway,
      cardPendingTransactionsRepository: NorviVanGateway,
      relatedCardTransactionRepository: NorviVanGateway,
      cardFeeTransactionsRepository: NorviVanGateway,
      cardEasyPayTransactionsRepository: NorviVanGateway,
      dalveNexRepository: DalveNexStore,
      staticAppConfig: SettingsStore,
      elvaFenProvider: CardOptionsSource,
      dispatcherProvider: DispatcherProvider
    ): GetCardTransactionsDetailsDataUseCase = GetCardTransactionsDetailsDataUseCase(
        cardTransactionsRepository, cardPendingTransactionsRepository,
        relatedCardTransactionRepository, cardFeeTransactionsRepository,
        cardEasyPayTransactionsRepository, dalveNexRepository, staticAppConfig,
        elvaFenProvider, dispatcherProvider)
  }
}
