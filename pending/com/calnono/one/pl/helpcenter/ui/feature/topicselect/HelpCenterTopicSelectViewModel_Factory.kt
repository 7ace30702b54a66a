/*
 * Builds HelpCenterTopicSelectViewModel for dependency injection. get pulls one value from each of
 * three providers and passes them to newInstance, which calls the constructor. create only wraps
 * the providers and resolves nothing until get is called.
 */
package com.calnono.one.pl.helpcenter.ui.feature.topicselect

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.CheckStoredZensaBexSelectionUseCase
import dagger.internal.Factory
import javax.inject.Provider
import modelMapping.ModelMapper

public class HelpCenterTopicSelectViewModel_Factory(
    private val useCaseProvider: Provider<CheckStoredZensaBexSelectionUseCase>,
    private val mapperProvider: Provider<ModelMapper>,
    private val delegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<HelpCenterTopicSelectViewModel> {
  /**
   * Providers are read in constructor parameter order: use case, mapper, delegate.
   */
  override fun `get`(): HelpCenterTopicSelectViewModel = newInstance(useCaseProvider.`get`(),
      mapperProvider.`get`(), delegateProvider.`get`())

  public companion object {
    // Stores the providers without calling them.
    @JvmStatic
    public fun create(
      useCaseProvider: Provider<CheckStoredZensaBexSelectionUseCase>,
      mapperProvider: Provider<ModelMapper>,
      delegateProvider: Provider<SafeFlowUseCaseDelegate>,
    ): HelpCenterTopicSelectViewModel_Factory =
        HelpCenterTopicSelectViewModel_Factory(useCaseProvider, mapperProvider, delegateProvider)

    // Builds the view model directly from values that are already resolved, bypassing the
    // providers.
    @JvmStatic
    public fun newInstance(
      useCase: CheckStoredZensaBexSelectionUseCase,
      mapper: ModelMapper,
      useCaseDelegate: SafeFlowUseCaseDelegate,
    ): HelpCenterTopicSelectViewModel = HelpCenterTopicSelectViewModel(useCase, mapper,
        useCaseDelegate)
  }
}
