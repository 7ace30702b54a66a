/*
 * Supplies SelectCardUseCase instances from three Providers: the selected-card repository, the
 * IxraRioRepository and the DispatcherProvider. Unlike the other factories in this package it is
 * public rather than internal. get() resolves the Providers and delegates to newInstance, which
 * calls the constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import dagger.internal.Factory as e_2
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

class SelectCardUseCase_Factory(
  private val selectedIxraRioRepository: a_2<SelectedOperativeCardRepository>,
  private val cardsRepository: a_2<IxraRioRepository>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<SelectCardUseCase> {
  /**
   * Each call resolves all three Providers and builds a new SelectCardUseCase.
   */
  override fun `get`(): SelectCardUseCase = newInstance(selectedIxraRioRepository.`get`(),
      cardsRepository.`get`(), dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      selectedIxraRioRepository: a_2<SelectedOperativeCardRepository>,
      cardsRepository: a_2<IxraRioRepository>,
      dispatcherProvider: a_2<DispatcherProvider>,
    ): SelectCardUseCase_Factory = SelectCardUseCase_Factory(selectedIxraRioRepository,
        cardsRepository, dispatcherProvider)

    // Takes already resolved dependencies, in the same order as the constructor's parameters.
    @JvmStatic
    public fun newInstance(
      selectedIxraRioRepository: SelectedOperativeCardRepository,
      cardsRepository: IxraRioRepository,
      dispatcherProvider: DispatcherProvider,
    ): SelectCardUseCase = SelectCardUseCase(selectedIxraRioRepository, cardsRepository,
        dispatcherProvider)
  }
}
