/*
 * Supplies SetUpCardPayOffUseCase to Dagger by combining the CardPayOffFlow, an operative card
 * selection repository and the DispatcherProvider. The three Providers are captured when the
 * factory is constructed. get resolves them together and forwards them in the same order to
 * newInstance, which calls the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository

public class SetUpCardPayOffUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetUpCardPayOffUseCase> {
  /**
   * Each call resolves all three Providers and builds a new use case.
   */
  public override fun `get`(): SetUpCardPayOffUseCase =
      newInstance(cardPayOffRepository.get(), selectedIxraRioRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
        dispatcherProvider: Provider<DispatcherProvider>):
        SetUpCardPayOffUseCaseFactory = SetUpCardPayOffUseCaseFactory(cardPayOffRepository,
        selectedIxraRioRepository, dispatcherProvider)

    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, selectedIxraRioRepository:
        SelectedOperativeCardRepository, dispatcherProvider: DispatcherProvider): SetUpCardPayOffUseCase =
        SetUpCardPayOffUseCase(cardPayOffRepository, selectedIxraRioRepository,
        dispatcherProvider)
  }
}
