/*
 * Builds BlikOtherCustomerAliasViewModel instances from three providers: the alias-label use case,
 * the error mapper and the analytics tracker. get() reads each provider at call time and hands the
 * results to newInstance, so every call constructs a new view model. Whether the dependencies are
 * shared between view models depends on what each provider returns.
 */
package com.calnono.one.pl.blik.ui.features.settings.other.customeralias

import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikPspAliasLabelUseCase
import dagger.internal.Factory
import javax.inject.Provider

class BlikOtherCustomerAliasViewModelFactory(
  private val changeBlikPspAliasLabelUseCase: Provider<ChangeBlikPspAliasLabelUseCase>,
  private val globalErrorMapper: Provider<GlobalErrorMapper>,
  private val trackerManager: Provider<AnalyticsTracker>,
) : Factory<BlikOtherCustomerAliasViewModel> {
  /**
   * The providers are read in argument order: use case, then error mapper, then tracker.
   */
  public override fun `get`(): BlikOtherCustomerAliasViewModel =
      newInstance(changeBlikPspAliasLabelUseCase.`get`(), globalErrorMapper.`get`(),
      trackerManager.`get`())

  public companion object {
    // Only wraps the providers; none of them is read until get() runs.
    @JvmStatic
    public fun create(
      changeBlikPspAliasLabelUseCase: Provider<ChangeBlikPspAliasLabelUseCase>,
      globalErrorMapper: Provider<GlobalErrorMapper>,
      trackerManager: Provider<AnalyticsTracker>,
    ): BlikOtherCustomerAliasViewModelFactory =
        BlikOtherCustomerAliasViewModelFactory(changeBlikPspAliasLabelUseCase, globalErrorMapper,
        trackerManager)

    // Takes ready dependencies instead of providers, so a caller holding concrete objects can
    // build the view model without creating a factory.
    @JvmStatic
    public fun newInstance(
      changeBlikPspAliasLabelUseCase: ChangeBlikPspAliasLabelUseCase,
      globalErrorMapper: GlobalErrorMapper,
      trackerManager: AnalyticsTracker,
    ): BlikOtherCustomerAliasViewModel =
        BlikOtherCustomerAliasViewModel(changeBlikPspAliasLabelUseCase, globalErrorMapper, trackerManager)
  }
}
