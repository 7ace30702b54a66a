/*
 * Builds RemovePayeeOapViewModel from Dagger providers: it keeps one Provider for each dependency
 * and, on each get, pulls a value from every provider and calls the constructor. Whether those
 * values are shared instances or new ones depends on their bindings. newInstance only wraps the
 * providers, while newRemovePayeeOapViewModel takes values that are already resolved.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.remove.ExecuteRemovePayeeUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store
import tracking2.ProviderFactories

/**
 * The parameter order here must match both newRemovePayeeOapViewModel and the
 * RemovePayeeOapViewModel constructor, because all arguments are passed by position.
 */
internal class RemovePayeeOapViewModelFactory constructor(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val executeRemovePayeeUseCase: Provider<ExecuteRemovePayeeUseCase>,
    private val payeeOperativeRequestProvider: Provider<ProviderFactories>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
) : Factory<RemovePayeeOapViewModel> {
  /**
   * Each call builds a new view model and reads the providers in parameter order.
   */
  override fun get(): RemovePayeeOapViewModel =
      newRemovePayeeOapViewModel(safeFlowUseCaseDelegate.get(),
          sharedDataInterface.get(), executeRemovePayeeUseCase.get(),
          payeeOperativeRequestProvider.get(), loadingViewModelManager.get())

  companion object {
    // Only stores the providers; no dependency is resolved until get is called.
    @JvmStatic
    fun newInstance(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      sharedDataInterface: Provider<Store>,
      executeRemovePayeeUseCase: Provider<ExecuteRemovePayeeUseCase>,
      payeeOperativeRequestProvider: Provider<ProviderFactories>,
      loadingViewModelManager: Provider<LoadingViewModelManager>,
    ): RemovePayeeOapViewModelFactory = RemovePayeeOapViewModelFactory(safeFlowUseCaseDelegate,
        sharedDataInterface, executeRemovePayeeUseCase,
        payeeOperativeRequestProvider, loadingViewModelManager)

    // Builds the view model directly from resolved values, in the same positional order the
    // constructor expects.
    @JvmStatic
    fun newRemovePayeeOapViewModel(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        sharedDataInterface: Store,
        executeRemovePayeeUseCase: ExecuteRemovePayeeUseCase,
        payeeOperativeRequestProvider: ProviderFactories,
        loadingViewModelManager: LoadingViewModelManager): RemovePayeeOapViewModel =
        RemovePayeeOapViewModel(safeFlowUseCaseDelegate, sharedDataInterface,
        executeRemovePayeeUseCase, payeeOperativeRequestProvider, loadingViewModelManager)
  }
}
