/*
 * Builds CardEasyPaySelectionViewModel instances for Dagger from four injected Provider handles.
 * get() pulls a value from each provider at call time and passes them to newViewModel, which calls
 * the constructor. As a result, each get() call returns a new view model. create() only wraps the
 * providers and resolves none of them.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.selection

import com.calnono.one.cards.domain.usecase.operative.easypay.GetValidEasyPayTransactionsUseCase
import com.calnono.one.cards.domain.usecase.operative.easypay.SetUpEasyPayUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

public class CardEasyPaySelectionViewModelProvider(
  private val setUpEasyPayUseCase: Provider<SetUpEasyPayUseCase>,
  private val getValidEasyPayTransactionsUseCase: Provider<GetValidEasyPayTransactionsUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val loadingViewModelManager: Provider<LoadingViewModelManager>,
) : Factory<CardEasyPaySelectionViewModel> {
  /**
   * Providers are resolved here rather than when this factory is built, so each dependency's
   * scoping is left to its own provider.
   */
  public override fun `get`(): CardEasyPaySelectionViewModel =
      newViewModel(setUpEasyPayUseCase.get(), getValidEasyPayTransactionsUseCase.get(),
      safeFlowUseCaseDelegate.get(), loadingViewModelManager.get())

  public companion object {
    // Static entry point that stores the four providers unchanged for later get() calls.
    @JvmStatic
    public fun create(
      setUpEasyPayUseCase: Provider<SetUpEasyPayUseCase>,
      getValidEasyPayTransactionsUseCase: Provider<GetValidEasyPayTransactionsUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      loadingViewModelManager: Provider<LoadingViewModelManager>,
    ): CardEasyPaySelectionViewModelProvider = CardEasyPaySelectionViewModelProvider(
        setUpEasyPayUseCase, getValidEasyPayTransactionsUseCase, safeFlowUseCaseDelegate,
        loadingViewModelManager)

    // Lets callers that already hold concrete dependencies build the view model without providers;
    // the argument order matches the constructor's.
    @JvmStatic
    public fun newViewModel(
      setUpEasyPayUseCase: SetUpEasyPayUseCase,
      getValidEasyPayTransactionsUseCase: GetValidEasyPayTransactionsUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      loadingViewModelManager: LoadingViewModelManager,
    ): CardEasyPaySelectionViewModel = CardEasyPaySelectionViewModel(setUpEasyPayUseCase,
        getValidEasyPayTransactionsUseCase, safeFlowUseCaseDelegate, loadingViewModelManager)
  }
}
