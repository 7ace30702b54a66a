/*
 * Builds FullExampleViewModel for Dagger from three providers. get() resolves each provider once
 * per call, in constructor order, and passes the values to newInstance. create only wraps the
 * providers, so no dependency is fetched until get() runs. newInstance calls the constructor
 * directly for callers that already hold the dependencies.
 */
package com.calnono.one.helloworld.ui.feature.fullexample

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldDataUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class FullExampleViewModel_Factory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val getHelloWorldDataUseCase: Provider<GetHelloWorldDataUseCase>,
  private val loadingViewModelManager: Provider<LoadingViewModelManager>,
) : Factory<FullExampleViewModel> {
  /**
   * Every call builds a new view model; this factory does no caching.
   */
  override fun `get`(): FullExampleViewModel =
      newInstance(safeFlowUseCaseDelegate.`get`(), getHelloWorldDataUseCase.`get`(),
      loadingViewModelManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      getHelloWorldDataUseCase: Provider<GetHelloWorldDataUseCase>,
      loadingViewModelManager: Provider<LoadingViewModelManager>,
    ): FullExampleViewModel_Factory = FullExampleViewModel_Factory(safeFlowUseCaseDelegate,
        getHelloWorldDataUseCase, loadingViewModelManager)

    // Bypasses the providers, so the caller is responsible for supplying ready-made instances.
    @JvmStatic
    public fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      getHelloWorldDataUseCase: GetHelloWorldDataUseCase,
      loadingViewModelManager: LoadingViewModelManager,
    ): FullExampleViewModel = FullExampleViewModel(safeFlowUseCaseDelegate, getHelloWorldDataUseCase,
        loadingViewModelManager)
  }
}
