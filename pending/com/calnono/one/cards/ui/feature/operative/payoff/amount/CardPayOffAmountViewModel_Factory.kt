/*
 * Builds CardPayOffAmountViewModel from nine dependencies. The factory keeps one Provider per
 * dependency and resolves all nine only when get() is called, so creating the factory itself
 * builds nothing. newInstance wraps existing providers the same way, while
 * newCardPayOffAmountViewModel skips providers and takes values that are already resolved. get()
 * delegates to newCardPayOffAmountViewModel, so both paths build the view model through one
 * constructor call.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

import com.calnono.one.cards.domain.usecase.operative.payoff.GetCardPayOffDataUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.ValidateAmountCardPayOffUseCase
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import cards.decorator.CardPayOffDecorator
import javax.inject.Provider
import app.store.Store
import app.resources5.LocalizedStrings

/**
 * Fields hold Providers rather than values, so each dependency is looked up once per get() call.
 */
class CardPayOffAmountViewModel_Factory(
  private val getCardPayOffDataUseCase: Provider<GetCardPayOffDataUseCase>,
  private val validateAmountCardPayOffUseCase: Provider<ValidateAmountCardPayOffUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val sharedDataInterface: Provider<Store>,
  private val timeManager: Provider<TimeManager>,
  private val stringLoader: Provider<LocalizedStrings>,
  private val cardConfig: Provider<CardPayOffConfig>,
  private val decorator: Provider<CardPayOffDecorator>,
  private val loadingViewModelManager: Provider<LoadingViewModelManager>
) : Factory<CardPayOffAmountViewModel> {
  /**
   * Calls get() on every provider in argument order on each call, so whether two view models share
   * a dependency depends on what each Provider returns.
   */
  override fun `get`(): CardPayOffAmountViewModel = newCardPayOffAmountViewModel(
      getCardPayOffDataUseCase.get(), validateAmountCardPayOffUseCase.get(),
      safeFlowUseCaseDelegate.get(), sharedDataInterface.get(), timeManager.get(),
      stringLoader.get(), cardConfig.get(), decorator.get(), loadingViewModelManager.get())

  companion object {
    // Only stores the providers; nothing is resolved until get() runs on the returned factory.
    @JvmStatic
    fun newInstance(getCardPayOffDataUseCase: Provider<GetCardPayOffDataUseCase>,
        validateAmountCardPayOffUseCase: Provider<ValidateAmountCardPayOffUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        sharedDataInterface: Provider<Store>, timeManager: Provider<TimeManager>,
        stringLoader: Provider<LocalizedStrings>, cardConfig: Provider<CardPayOffConfig>,
        decorator: Provider<CardPayOffDecorator>,
        loadingViewModelManager: Provider<LoadingViewModelManager>): CardPayOffAmountViewModel_Factory =
        CardPayOffAmountViewModel_Factory(getCardPayOffDataUseCase, validateAmountCardPayOffUseCase,
            safeFlowUseCaseDelegate, sharedDataInterface, timeManager, stringLoader, cardConfig,
            decorator, loadingViewModelManager)

    // Arguments are passed by position, so this list must keep the parameter order of the
    // CardPayOffAmountViewModel constructor. The value named cardConfig supplies its
    // CardPayOffConfig.
    @JvmStatic
    fun newCardPayOffAmountViewModel(getCardPayOffDataUseCase: GetCardPayOffDataUseCase,
        validateAmountCardPayOffUseCase: ValidateAmountCardPayOffUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, sharedDataInterface: Store,
        timeManager: TimeManager, stringLoader: LocalizedStrings, cardConfig: CardPayOffConfig,
        decorator: CardPayOffDecorator, loadingViewModelManager: LoadingViewModelManager): CardPayOffAmountViewModel =
        CardPayOffAmountViewModel(getCardPayOffDataUseCase, validateAmountCardPayOffUseCase,
            safeFlowUseCaseDelegate, sharedDataInterface, timeManager, stringLoader, cardConfig,
            decorator, loadingViewModelManager)
  }
}
