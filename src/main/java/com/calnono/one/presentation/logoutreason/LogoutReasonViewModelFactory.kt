/*
 * Builds LogoutReasonViewModel instances for dependency injection. The class keeps one Provider
 * per constructor argument and, on get, resolves all five and passes them to
 * createLogoutReasonViewModel. The static create wraps the providers into a factory, and
 * createLogoutReasonViewModel calls the constructor directly, so both paths build the view model
 * the same way.
 */
package com.calnono.one.presentation.logoutreason

import javax.inject.Provider
import dagger.internal.Factory
import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.logoutreason.usecase.GetLogoutReasonUseCase
import com.calnono.one.presentation.event.CoreEventBus
import currency.format.CurrencyFormatOptions

public class LogoutReasonViewModelFactory(
  private val getLogoutReasonUseCase: Provider<GetLogoutReasonUseCase>,
  private val trackerManager: Provider<AnalyticsTracker>,
  private val coreEventBus: Provider<CoreEventBus>,
  private val coreConfig: Provider<CurrencyFormatOptions>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<LogoutReasonViewModel> {
  /**
   * Every call constructs a new view model and resolves each provider again.
   */
  override fun `get`(): LogoutReasonViewModel = createLogoutReasonViewModel(getLogoutReasonUseCase.`get`(),
      trackerManager.`get`(), coreEventBus.`get`(), coreConfig.`get`(), safeFlowUseCaseDelegate.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      getLogoutReasonUseCase: Provider<GetLogoutReasonUseCase>,
      trackerManager: Provider<AnalyticsTracker>,
      coreEventBus: Provider<CoreEventBus>,
      coreConfig: Provider<CurrencyFormatOptions>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): LogoutReasonViewModelFactory = LogoutReasonViewModelFactory(getLogoutReasonUseCase,
        trackerManager, coreEventBus, coreConfig, safeFlowUseCaseDelegate)

    // The argument order matches the constructor: use case, tracker, bus, format options,
    // delegate.
    @JvmStatic
    public fun createLogoutReasonViewModel(
      getLogoutReasonUseCase: GetLogoutReasonUseCase,
      trackerManager: AnalyticsTracker,
      coreEventBus: CoreEventBus,
      coreConfig: CurrencyFormatOptions,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): LogoutReasonViewModel = LogoutReasonViewModel(getLogoutReasonUseCase, trackerManager,
        coreEventBus, coreConfig, safeFlowUseCaseDelegate)
  }
}
