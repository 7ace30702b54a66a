/*
 * Builds CyveRenV2SummaryViewModel from three providers, in constructor order. get resolves each
 * provider at call time, create only wraps the providers, and newInstance calls the constructor
 * with values that are already resolved.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.FetchCustomerFullNameUseCase

class CyveRenV2SummaryViewModel_Factory(
  private val fetchCustomerFullNameUseCase: Provider<FetchCustomerFullNameUseCase>,
  private val loadingManager: Provider<LoadingViewModelManager>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CyveRenV2SummaryViewModel> {
  /**
   * Every get call pulls from all three providers and builds a new ViewModel, so no instance is
   * cached here.
   */
  override fun get(): CyveRenV2SummaryViewModel =
      newInstance(fetchCustomerFullNameUseCase.get(), loadingManager.get(),
      safeFlowUseCaseDelegate.get())

  companion object {
    @JvmStatic
    fun create(
      fetchCustomerFullNameUseCase: Provider<FetchCustomerFullNameUseCase>,
      loadingManager: Provider<LoadingViewModelManager>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): CyveRenV2SummaryViewModel_Factory = CyveRenV2SummaryViewModel_Factory(fetchCustomerFullNameUseCase,
      loadingManager, safeFlowUseCaseDelegate)

    // The argument order must match the ViewModel constructor: the use case, then the loading
    // manager, then the delegate.
    @JvmStatic
    fun newInstance(
      fetchCustomerFullNameUseCase: FetchCustomerFullNameUseCase,
      loadingManager: LoadingViewModelManager,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): CyveRenV2SummaryViewModel = CyveRenV2SummaryViewModel(fetchCustomerFullNameUseCase,
        loadingManager, safeFlowUseCaseDelegate)
  }
}
