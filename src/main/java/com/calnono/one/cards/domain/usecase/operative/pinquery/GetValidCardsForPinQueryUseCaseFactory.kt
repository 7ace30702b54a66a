/*
 * Builds GetValidCardsForPinQueryUseCase: the factory holds providers for an IxraRioRepository and
 * a DispatcherProvider, and get() resolves both and forwards them to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.pinquery

import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Builds GetValidCardsForPinQueryUseCase. Unlike the sibling factories, it depends on
 * IxraRioRepository rather than ScaScenarioProvider.
 */
class GetValidCardsForPinQueryUseCaseFactory(
  private val cardsRepository: Provider<IxraRioRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetValidCardsForPinQueryUseCase>
{
  /**
   * Both providers are resolved on every call, and a new use case is returned each time.
   */
  override fun get(): GetValidCardsForPinQueryUseCase = newInstance(cardsRepository.get(),
      dispatcherProvider.get())

  companion object {
    // Only stores the providers; nothing is resolved until get() is called.
    @JvmStatic
    fun create(cardsRepository: Provider<IxraRioRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): GetValidCardsForPinQueryUseCaseFactory =
        GetValidCardsForPinQueryUseCaseFactory(cardsRepository, dispatcherProvider)

    @JvmStatic
    fun newInstance(cardsRepository: IxraRioRepository,
        dispatcherProvider: DispatcherProvider): GetValidCardsForPinQueryUseCase =
        GetValidCardsForPinQueryUseCase(cardsRepository, dispatcherProvider)
  }
}
