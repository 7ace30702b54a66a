/*
 * Builds CylaRelNamesViewModel from three providers, one each for its use case, its dispatcher
 * source and its flow-error delegate. A caller obtains the factory through create. Each get call
 * pulls a value from every provider and passes them to the constructor in a fixed order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.GetCylaRelRecentsUseCase

public class CylaRelNamesViewModel_Factory(
  private val cylaRelRecentsUseCaseProvider: Provider<GetCylaRelRecentsUseCase>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CylaRelNamesViewModel> {
  /**
   * Nothing is cached: every call builds a new view model, though whether its dependencies are new
   * depends on each provider.
   */
  public override fun `get`(): CylaRelNamesViewModel {
    return newCylaRelNamesViewModel(cylaRelRecentsUseCaseProvider.`get`(),
        dispatcherProviderProvider.`get`(), safeFlowUseCaseDelegateProvider.`get`())
  }

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(cylaRelRecentsUseCaseProvider: Provider<GetCylaRelRecentsUseCase>,
        dispatcherProviderProvider: Provider<DispatcherProvider>,
        safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>): CylaRelNamesViewModel_Factory =
        CylaRelNamesViewModel_Factory(cylaRelRecentsUseCaseProvider,
        dispatcherProviderProvider, safeFlowUseCaseDelegateProvider)

    /**
     * Constructs the view model directly without providers, so get and any caller holding ready
     * instances go through this one constructor call.
     */
    @MethodMarker
    public fun newCylaRelNamesViewModel(getCylaRelRecentsUseCase:
        GetCylaRelRecentsUseCase, dispatcherProvider: DispatcherProvider,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CylaRelNamesViewModel =
        CylaRelNamesViewModel(getCylaRelRecentsUseCase, dispatcherProvider,
        safeFlowUseCaseDelegate)
  }
}
