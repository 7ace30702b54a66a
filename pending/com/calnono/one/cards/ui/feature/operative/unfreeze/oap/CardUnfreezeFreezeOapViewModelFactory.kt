/*
 * Builds a CardUnfreezeFreezeOapViewModel from six providers. create wraps the providers in a
 * factory. Each get call resolves every provider and passes the results to newInstance, which
 * calls the view model constructor. Providers are resolved on each get rather than when the
 * factory is built, so every call yields a new view model whose dependencies depend on how each
 * provider is scoped.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.oap

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import com.calnono.one.cards.domain.usecase.operative.unfreeze.ExecuteFreezeUnfreezeUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.resources5.LocalizedStrings
import app.store.Store
import app.cards.tracker.CardsTracker

/**
 * Builds a [CardUnfreezeFreezeOapViewModel] from the given providers.
 */
class CardUnfreezeFreezeOapViewModelFactory(
  private val executeUseCase: a_2<ExecuteFreezeUnfreezeUseCase>,
  private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
  private val sharedDataInterface: a_2<Store>,
  private val stringLoader: a_2<LocalizedStrings>,
  private val loadingViewModelManager: a_2<LoadingViewModelManager>,
  private val cardsTracker: a_2<CardsTracker>,
) : e_2<CardUnfreezeFreezeOapViewModel> {
  /**
   * Providers are read in the constructor's parameter order. The arguments are positional, so
   * reordering the view model's parameters needs the same change here and in newInstance.
   */
  override fun `get`(): CardUnfreezeFreezeOapViewModel =
      newInstance(executeUseCase.get(), safeFlowUseCaseDelegate.get(),
      sharedDataInterface.get(), stringLoader.get(),
      loadingViewModelManager.get(), cardsTracker.get())

  companion object {
    @JvmStatic
    @c_2
    fun create(executeUseCase: a_2<ExecuteFreezeUnfreezeUseCase>,
        safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
        sharedDataInterface: a_2<Store>,
        stringLoader: a_2<LocalizedStrings>,
        loadingViewModelManager: a_2<LoadingViewModelManager>,
        cardsTracker: a_2<CardsTracker>): CardUnfreezeFreezeOapViewModelFactory =
        CardUnfreezeFreezeOapViewModelFactory(executeUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface, stringLoader,
        loadingViewModelManager, cardsTracker)

    // Takes dependencies that are already resolved and skips the providers. get delegates here, so
    // both paths build the view model through the same constructor call.
    @c_2
    fun newInstance(executeUseCase: ExecuteFreezeUnfreezeUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, sharedDataInterface: Store,
        stringLoader: LocalizedStrings, loadingViewModelManager: LoadingViewModelManager,
        cardsTracker: CardsTracker): CardUnfreezeFreezeOapViewModel =
        CardUnfreezeFreezeOapViewModel(executeUseCase, safeFlowUseCaseDelegate,
        sharedDataInterface, stringLoader, loadingViewModelManager, cardsTracker)
  }
}
