/*
 * Dagger-style factory for RemoveBankSummaryViewModel. get() takes a value from each provider and
 * passes both to provideViewModel, which calls the constructor directly.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.summary

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankSummaryUseCase
import dagger.internal.Factory
import javax.inject.Provider

class RemoveBankSummaryViewModel_Factory(
  private val useCaseProvider: Provider<GetRemoveBankSummaryUseCase>,
  private val delegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<RemoveBankSummaryViewModel> {
  /**
   * The providers are asked again on every call. Whether two ViewModels share a use case or
   * delegate depends on how those providers are scoped.
   */
  public override fun `get`(): RemoveBankSummaryViewModel =
      provideViewModel(useCaseProvider.`get`(), delegateProvider.`get`())

  public companion object {
    // create only wraps the two providers. It resolves nothing until get() is called.
    @JvmStatic
    public fun create(useCaseProvider: Provider<GetRemoveBankSummaryUseCase>,
        delegateProvider: Provider<SafeFlowUseCaseDelegate>): RemoveBankSummaryViewModel_Factory =
        RemoveBankSummaryViewModel_Factory(useCaseProvider, delegateProvider)

    @JvmStatic
    public fun provideViewModel(useCase: GetRemoveBankSummaryUseCase,
        delegate: SafeFlowUseCaseDelegate): RemoveBankSummaryViewModel =
        RemoveBankSummaryViewModel(useCase, delegate)
  }
}
