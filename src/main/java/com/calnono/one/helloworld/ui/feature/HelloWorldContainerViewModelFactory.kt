/*
 * Builds HelloWorldContainerViewModel instances for Dagger. The factory keeps one Provider per
 * constructor dependency. On each get it resolves both providers and hands the values to
 * newInstance. newFactory only wraps the providers, so nothing is resolved until a view model is
 * requested.
 */
package com.calnono.one.helloworld.ui.feature

import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class HelloWorldContainerViewModelFactory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val getHelloWorldAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
) : Factory<HelloWorldContainerViewModel> {
  /**
   * Both providers are queried on every call, so each get returns a new view model. Whether its
   * dependencies are shared instances depends on the providers' scoping.
   */
  override fun `get`(): HelloWorldContainerViewModel = Companion.newInstance(
      safeFlowUseCaseDelegate.`get`(), getHelloWorldAccessTypeUseCase.`get`())
  companion object {
    // Only stores the two providers and resolves neither of them.
    @JvmStatic
    fun newFactory(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        getHelloWorldAccessTypeUseCase: Provider<GetAccessTypeUseCase>): HelloWorldContainerViewModelFactory = HelloWorldContainerViewModelFactory(safeFlowUseCaseDelegate, getHelloWorldAccessTypeUseCase)
    // This is the plain construction step that get relies on. Callers that already hold both
    // dependencies can use it without providers.
    @JvmStatic
    fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        getHelloWorldAccessTypeUseCase: GetAccessTypeUseCase): HelloWorldContainerViewModel = HelloWorldContainerViewModel(safeFlowUseCaseDelegate, getHelloWorldAccessTypeUseCase)
  }
}
