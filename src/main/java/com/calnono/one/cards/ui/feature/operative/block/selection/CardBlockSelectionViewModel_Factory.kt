/*
 * Builds CardBlockSelectionViewModel for Dagger. The factory holds one Provider per constructor
 * argument. On each get it pulls a value from every provider and passes the values to newInstance
 * in constructor order. create wraps existing providers in a new factory, and newInstance builds
 * the ViewModel from ready values. Both are JvmStatic so Java callers reach them as static
 * methods.
 */
package com.calnono.one.cards.ui.feature.operative.block.selection

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.cards.domain.usecase.operative.block.GetBlockableCardsListUseCase
import com.calnono.one.cards.domain.usecase.operative.unfreeze.SelectCardUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class CardBlockSelectionViewModel_Factory(
  private val getBlockableCardsListUseCase: Provider<GetBlockableCardsListUseCase>,
  private val selectCardUseCase: Provider<SelectCardUseCase>,
  private val errorMapper: Provider<GlobalErrorMapper>,
  private val loadingViewModelManager: Provider<LoadingViewModelManager>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CardBlockSelectionViewModel> {
  /**
   * Every call asks each provider again, so whether arguments are shared or fresh depends on each
   * Provider's binding. The argument order must match the ViewModel constructor.
   */
  override fun `get`(): CardBlockSelectionViewModel = newInstance(getBlockableCardsListUseCase.get(),
      selectCardUseCase.get(), errorMapper.get(), loadingViewModelManager.get(),
      safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun create(
      getBlockableCardsListUseCase: Provider<GetBlockableCardsListUseCase>,
      selectCardUseCase: Provider<SelectCardUseCase>,
      errorMapper: Provider<GlobalErrorMapper>,
      loadingViewModelManager: Provider<LoadingViewModelManager>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): CardBlockSelectionViewModel_Factory =
        CardBlockSelectionViewModel_Factory(getBlockableCardsListUseCase, selectCardUseCase,
        errorMapper, loadingViewModelManager, safeFlowUseCaseDelegate)

    @JvmStatic
    public fun newInstance(
      getBlockableCardsListUseCase: GetBlockableCardsListUseCase,
      selectCardUseCase: SelectCardUseCase,
      errorMapper: GlobalErrorMapper,
      loadingViewModelManager: LoadingViewModelManager,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): CardBlockSelectionViewModel = CardBlockSelectionViewModel(getBlockableCardsListUseCase,
        selectCardUseCase, errorMapper, loadingViewModelManager, safeFlowUseCaseDelegate)
  }
}
