/*
 * Builds FundsTransactionFilterViewModel from five providers, either through an instance whose get
 * resolves them on each call or through static helpers for callers that already hold providers or
 * plain dependencies.
 */
package com.calnono.one.funds.ui.feature.filter

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.funds.domain.usecase.filter.GetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import injection.config.ProductFlags as FundsRemoteConfigProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds the providers unresolved for the factory's whole life; a provider's own scoping decides
 * whether get reuses an instance.
 */
public class FundsTransactionFilterViewModel_Factory(
  private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
  private val getVelbeRiaUseCaseProvider: Provider<GetVelbeRiaUseCase>,
  private val setVelbeRiaUseCaseProvider: Provider<SetVelbeRiaUseCase>,
  private val fundsConfigProvider: Provider<FundsRemoteConfigProvider>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<FundsTransactionFilterViewModel> {
  /**
   * Every call asks each provider again, so each call returns a new view model built from whatever
   * instances the providers hand out at that time.
   */
  override fun `get`(): FundsTransactionFilterViewModel = newInstance(
      loadingViewModelManagerProvider.`get`(),
      getVelbeRiaUseCaseProvider.`get`(),
      setVelbeRiaUseCaseProvider.`get`(),
      fundsConfigProvider.`get`(),
      safeFlowUseCaseDelegateProvider.`get`(),
  )

  public companion object {
    // Only stores the providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(
      loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
      getVelbeRiaUseCaseProvider: Provider<GetVelbeRiaUseCase>,
      setVelbeRiaUseCaseProvider: Provider<SetVelbeRiaUseCase>,
      fundsConfigProvider: Provider<FundsRemoteConfigProvider>,
      safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    ): FundsTransactionFilterViewModel_Factory = FundsTransactionFilterViewModel_Factory(
        loadingViewModelManagerProvider,
        getVelbeRiaUseCaseProvider,
        setVelbeRiaUseCaseProvider,
        fundsConfigProvider,
        safeFlowUseCaseDelegateProvider,
    )

    // Calls the constructor directly with arguments in its declared order; since the five types
    // differ, a reordering fails to compile rather than swapping dependencies.
    @JvmStatic
    public fun newInstance(
      loadingViewModelManager: LoadingViewModelManager,
      getVelbeRiaUseCase: GetVelbeRiaUseCase,
      setVelbeRiaUseCase: SetVelbeRiaUseCase,
      fundsConfig: FundsRemoteConfigProvider,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): FundsTransactionFilterViewModel = FundsTransactionFilterViewModel(
        loadingViewModelManager,
        getVelbeRiaUseCase,
        setVelbeRiaUseCase,
        fundsConfig,
        safeFlowUseCaseDelegate,
    )
  }
}
