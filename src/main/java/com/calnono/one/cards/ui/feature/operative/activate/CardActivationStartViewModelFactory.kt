/*
 * Builds CardActivationStartViewModel for the injection graph from providers of its two
 * dependencies. get resolves both providers at call time and passes the values to newInstance, so
 * each get yields a new ViewModel built from whatever the providers return at that moment. create
 * only wraps the providers, and newInstance is a plain constructor call that needs no providers.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import annotations.MethodMarker
import com.calnono.one.cards.domain.usecase.operative.activate.SetUpActivateCardUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import javax.inject.Provider
import dagger.internal.Factory

public class CardActivationStartViewModelFactory(
  private val setUpActivateCardUseCase: Provider<SetUpActivateCardUseCase>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
) : Factory<CardActivationStartViewModel> {
  override fun `get`(): CardActivationStartViewModel =
      CardActivationStartViewModelFactory.newInstance(setUpActivateCardUseCase =
          setUpActivateCardUseCase.get(), globalErrorMapper = globalErrorMapper.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(
      setUpActivateCardUseCase: Provider<SetUpActivateCardUseCase>,
      globalErrorMapper: Provider<GlobalErrorMapper>,
    ): CardActivationStartViewModelFactory = CardActivationStartViewModelFactory(setUpActivateCardUseCase, globalErrorMapper)

    @JvmStatic
    @MethodMarker
    public fun newInstance(setUpActivateCardUseCase: SetUpActivateCardUseCase,
        globalErrorMapper: GlobalErrorMapper): CardActivationStartViewModel =
        CardActivationStartViewModel(setUpActivateCardUseCase,
        globalErrorMapper)
  }
}
