/*
 * Builds a CardUnfreezeFreezeSelectorViewModel from eight providers. create stores them in a
 * factory, get resolves all eight and hands them to newInstance, and newInstance calls the view
 * model constructor. Resolution happens on every get rather than when the factory is built, so
 * each call produces a new view model, and any provider failure surfaces at get time. The three
 * use cases are passed together with the shared store, the delegate, the strings, the loader
 * manager and the tracker.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.selection

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import com.calnono.one.cards.domain.usecase.operative.unfreeze.GetFreezeUnfreezeCardsUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.UnfreezeCardSetUpUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.resources5.LocalizedStrings
import app.store.Store
import app.cards.tracker.CardsTracker

/**
 * Builds a [CardUnfreezeFreezeSelectorViewModel] from the given providers.
 */
class CardUnfreezeFreezeSelectorViewModelFactory(
  private val getFreezeUnfreezeCardsUseCase: a_2<GetFreezeUnfreezeCardsUseCase>,
  private val selectCardsUseCase: a_2<SelectCardUseCase>,
  private val sharedDataInterface: a_2<Store>,
  private val setUpUseCase: a_2<UnfreezeCardSetUpUseCase>,
  private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
  private val stringLoader: a_2<LocalizedStrings>,
  private val loadingViewModelManager: a_2<LoadingViewModelManager>,
  private val cardsTracker: a_2<CardsTracker>,
) : e_2<CardUnfreezeFreezeSelectorViewModel> {
  /**
   * Arguments are positional and follow the constructor's order. For example, the Store sits
   * third, between the card-selection use case and the set-up use case, so the order here must
   * match newInstance exactly.
   */
  override fun `get`(): CardUnfreezeFreezeSelectorViewModel =
      newInstance(getFreezeUnfreezeCardsUseCase.get(), selectCardsUseCase.get(),
      sharedDataInterface.get(), setUpUseCase.get(),
      safeFlowUseCaseDelegate.get(), stringLoader.get(),
      loadingViewModelManager.get(), cardsTracker.get())

  companion object {
    // create only stores the providers, and nothing is resolved until get runs. Building the
    // factory therefore touches no dependency and cannot fail because of a provider.
    @JvmStatic
    @c_2
    fun create(getFreezeUnfreezeCardsUseCase: a_2<GetFreezeUnfreezeCardsUseCase>,
        selectCardsUseCase: a_2<SelectCardUseCase>,
        sharedDataInterface: a_2<Store>,
        setUpUseCase: a_2<UnfreezeCardSetUpUseCase>,
        safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
        stringLoader: a_2<LocalizedStrings>,
        loadingViewModelManager: a_2<LoadingViewModelManager>,
        cardsTracker: a_2<CardsTracker>): CardUnfreezeFreezeSelectorViewModelFactory =
        CardUnfreezeFreezeSelectorViewModelFactory(getFreezeUnfreezeCardsUseCase,
        selectCardsUseCase, sharedDataInterface, setUpUseCase,
        safeFlowUseCaseDelegate, stringLoader, loadingViewModelManager,
        cardsTracker)

    // This is the same path get takes once the providers are resolved. Callers that hold concrete
    // instances can call it directly and get an identically built view model.
    @c_2
    fun newInstance(getFreezeUnfreezeCardsUseCase: GetFreezeUnfreezeCardsUseCase,
        selectCardsUseCase: SelectCardUseCase, sharedDataInterface: Store,
        setUpUseCase: UnfreezeCardSetUpUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, stringLoader: LocalizedStrings,
        loadingViewModelManager: LoadingViewModelManager, cardsTracker: CardsTracker):
        CardUnfreezeFreezeSelectorViewModel = CardUnfreezeFreezeSelectorViewModel(getFreezeUnfreezeCardsUseCase, selectCardsUseCase, sharedDataInterface, setUpUseCase, safeFlowUseCaseDelegate, stringLoader, loadingViewModelManager, cardsTracker)
  }
}
