/*
 * Builds BlikOtherSettingsViewModel from six providers: a use case delegate, four use cases and an
 * analytics tracker. create stores the providers in a new factory; get asks each provider for a
 * value and passes the values to newInstance, which calls the view model constructor directly. The
 * factory keeps only the providers, so each get call builds a separate view model.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

import annotations.MethodMarker
import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikMicroPaymentUseCase
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikTransactionPinVisibilityUseCase
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikMicroPaymentChangeUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikOtherSettingsUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Parameters follow the order of the view model constructor, and get and newInstance pass them on
 * positionally in that same order.
 */
internal class BlikOtherSettingsViewModel_Factory(
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val fetchBlikOtherSettingsUseCaseProvider: Provider<FetchBlikOtherSettingsUseCase>,
  private val confirmBlikMicroPaymentChangeUseCaseProvider: Provider<ConfirmBlikMicroPaymentChangeUseCase>,
  private val changeBlikTransactionPinVisibilityUseCaseProvider:
      Provider<ChangeBlikTransactionPinVisibilityUseCase>,
  private val changeBlikMicroPaymentUseCaseProvider: Provider<ChangeBlikMicroPaymentUseCase>,
  private val trackerManagerProvider: Provider<AnalyticsTracker>,
) : Factory<BlikOtherSettingsViewModel> {
  /**
   * Each provider is read once per call, in declaration order; whether a provider returns a shared
   * object or a new one depends on how it was bound.
   */
  override fun `get`(): BlikOtherSettingsViewModel = newInstance(safeFlowUseCaseDelegateProvider.get(),
      fetchBlikOtherSettingsUseCaseProvider.get(), confirmBlikMicroPaymentChangeUseCaseProvider.get(),
      changeBlikTransactionPinVisibilityUseCaseProvider.get(),
      changeBlikMicroPaymentUseCaseProvider.get(), trackerManagerProvider.get())

  companion object {
    // Only wraps the providers; nothing is resolved until get is called.
    @JvmStatic
    @MethodMarker
    fun create(
      safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
      fetchBlikOtherSettingsUseCaseProvider: Provider<FetchBlikOtherSettingsUseCase>,
      confirmBlikMicroPaymentChangeUseCaseProvider: Provider<ConfirmBlikMicroPaymentChangeUseCase>,
      changeBlikTransactionPinVisibilityUseCaseProvider:
          Provider<ChangeBlikTransactionPinVisibilityUseCase>,
      changeBlikMicroPaymentUseCaseProvider: Provider<ChangeBlikMicroPaymentUseCase>,
      trackerManagerProvider: Provider<AnalyticsTracker>,
    ): BlikOtherSettingsViewModel_Factory = BlikOtherSettingsViewModel_Factory(safeFlowUseCaseDelegateProvider,
        fetchBlikOtherSettingsUseCaseProvider, confirmBlikMicroPaymentChangeUseCaseProvider,
        changeBlikTransactionPinVisibilityUseCaseProvider, changeBlikMicroPaymentUseCaseProvider,
        trackerManagerProvider)

    // Unlike create, this takes ready objects instead of providers and returns the view model at
    // once, with no provider lookup.
    @MethodMarker
    fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      fetchBlikOtherSettingsUseCase: FetchBlikOtherSettingsUseCase,
      confirmBlikMicroPaymentChangeUseCase: ConfirmBlikMicroPaymentChangeUseCase,
      changeBlikTransactionPinVisibilityUseCase: ChangeBlikTransactionPinVisibilityUseCase,
      changeBlikMicroPaymentUseCase: ChangeBlikMicroPaymentUseCase,
      trackerManager: AnalyticsTracker,
    ): BlikOtherSettingsViewModel = BlikOtherSettingsViewModel(safeFlowUseCaseDelegate,
        fetchBlikOtherSettingsUseCase, confirmBlikMicroPaymentChangeUseCase,
        changeBlikTransactionPinVisibilityUseCase, changeBlikMicroPaymentUseCase, trackerManager)
  }
}
