/*
 * Builds TransferOneOriginViewModel instances from six injected providers. The factory keeps
 * providers, not values, so nothing is resolved until get() runs. get() then reads every provider
 * and hands the values to newInstance, which calls the view model constructor. create() only wraps
 * the providers in a new factory.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetAccountListForTransfersUseCase

/**
 * Each field is a Provider, so its value is looked up lazily and may differ between calls,
 * depending on how the binding is scoped.
 */
class TransferOneOriginViewModelFactory(
  private val sharedDataInterface: a_2<Store>,
  private val accountDecorator: a_2<AccountTextFormatter>,
  private val stringLoader: a_2<LocalizedStrings>,
  private val loadingViewModelManager: a_2<LoadingViewModelManager>,
  private val getAccountListForTransfersUseCase: a_2<GetAccountListForTransfersUseCase>,
  private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
) : e_2<TransferOneOriginViewModel> {
  /**
   * Each call reads all six providers in declaration order and returns a new view model.
   */
  public override fun get(): TransferOneOriginViewModel = newInstance(sharedDataInterface.get(),
      accountDecorator.get(), stringLoader.get(), loadingViewModelManager.get(),
      getAccountListForTransfersUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    // Stores the providers without resolving any of them.
    @JvmStatic
    public fun create(
      sharedDataInterface: a_2<Store>,
      accountDecorator: a_2<AccountTextFormatter>,
      stringLoader: a_2<LocalizedStrings>,
      loadingViewModelManager: a_2<LoadingViewModelManager>,
      getAccountListForTransfersUseCase: a_2<GetAccountListForTransfersUseCase>,
      safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    ): TransferOneOriginViewModelFactory = TransferOneOriginViewModelFactory(sharedDataInterface,
        accountDecorator, stringLoader, loadingViewModelManager, getAccountListForTransfersUseCase,
        safeFlowUseCaseDelegate)

    // Passes arguments by position, so their order must match the TransferOneOriginViewModel
    // constructor.
    @JvmStatic
    public fun newInstance(
      sharedDataInterface: Store,
      accountDecorator: AccountTextFormatter,
      stringLoader: LocalizedStrings,
      loadingViewModelManager: LoadingViewModelManager,
      getAccountListForTransfersUseCase: GetAccountListForTransfersUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): TransferOneOriginViewModel = TransferOneOriginViewModel(sharedDataInterface,
        accountDecorator, stringLoader, loadingViewModelManager, getAccountListForTransfersUseCase,
        safeFlowUseCaseDelegate)
  }
}
