/*
 * Builds CardCvvPanOapViewModel instances for Dagger from five providers, one per constructor
 * argument. get asks every provider for a value each time it is called and passes the results, in
 * constructor order, to newInstance, which only calls the constructor. create just wraps the given
 * providers in a new factory, so no dependency is resolved until get runs.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.oap

import annotations.MethodMarker
import com.calnono.one.cards.domain.usecase.operative.cvvpan.CardCvvPanConfirmUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanOperativeUseCase
import com.calnono.one.cards.domain.usecase.operative.cvvpan.GetCardCvvPanUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values so each get call obtains its dependencies at that moment;
 * whether they are new objects depends on each provider's scope.
 */
public class CardCvvPanOapViewModel_Factory(
  private val cardCvvPanConfirmUseCaseProvider: Provider<CardCvvPanConfirmUseCase>,
  private val getCardCvvPanUseCaseProvider: Provider<GetCardCvvPanUseCase>,
  private val getCardCvvPanOperativeUseCaseProvider: Provider<GetCardCvvPanOperativeUseCase>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
) : Factory<CardCvvPanOapViewModel> {
  public override fun `get`(): CardCvvPanOapViewModel =
      newInstance(cardCvvPanConfirmUseCaseProvider.get(), getCardCvvPanUseCaseProvider.get(),
      getCardCvvPanOperativeUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get(),
      loadingViewModelManagerProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(
      cardCvvPanConfirmUseCaseProvider: Provider<CardCvvPanConfirmUseCase>,
      getCardCvvPanUseCaseProvider: Provider<GetCardCvvPanUseCase>,
      getCardCvvPanOperativeUseCaseProvider: Provider<GetCardCvvPanOperativeUseCase>,
      safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
      loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    ): CardCvvPanOapViewModel_Factory = CardCvvPanOapViewModel_Factory(cardCvvPanConfirmUseCaseProvider, getCardCvvPanUseCaseProvider, getCardCvvPanOperativeUseCaseProvider, safeFlowUseCaseDelegateProvider, loadingViewModelManagerProvider)

    // Lets callers that already hold the five dependencies build the view model without providers;
    // the argument order must match the constructor.
    @MethodMarker
    public fun newInstance(
      cardCvvPanConfirmUseCase: CardCvvPanConfirmUseCase,
      getCardCvvPanUseCase: GetCardCvvPanUseCase,
      getCardCvvPanOperativeUseCase: GetCardCvvPanOperativeUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      loadingViewModelManager: LoadingViewModelManager,
    ): CardCvvPanOapViewModel = CardCvvPanOapViewModel(cardCvvPanConfirmUseCase, getCardCvvPanUseCase, getCardCvvPanOperativeUseCase, safeFlowUseCaseDelegate, loadingViewModelManager)
  }
}
