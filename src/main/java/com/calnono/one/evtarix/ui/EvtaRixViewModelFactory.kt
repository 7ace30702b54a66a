/*
 * Turns three providers into a Factory of EvtaRixViewModel. create wraps the providers, get()
 * resolves them at call time, and newInstance passes the resolved manager, conditions use case and
 * delegate straight to the view model constructor.
 */
package com.calnono.one.evtarix.ui

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.evtarix.domain.usecase.StartUpConditionsUseCase

/**
 * Each get() resolves the three providers and constructs a separate EvtaRixViewModel per
 * call.
 */
public class EvtaRixViewModelFactory(
  private val evtaRixManagerProvider: Provider<EvtaRixManager>,
  private val startUpConditionsUseCaseProvider: Provider<StartUpConditionsUseCase>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<EvtaRixViewModel> {
  /**
   * Values are taken from the providers in constructor order: manager, conditions use case, then
   * delegate.
   */
  override fun `get`(): EvtaRixViewModel = newInstance(evtaRixManagerProvider.get(),
      startUpConditionsUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())

  public companion object {
    // Only stores the providers; nothing is resolved until get() is called.
    @JvmStatic
    public fun create(
      evtaRixManager: Provider<EvtaRixManager>,
      startUpConditionsUseCase: Provider<StartUpConditionsUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
    ): EvtaRixViewModelFactory = EvtaRixViewModelFactory(evtaRixManager,
        startUpConditionsUseCase, safeFlowUseCaseDelegate)

    // Lets callers that already hold the three dependencies build the view model without going
    // through providers.
    @JvmStatic
    public fun newInstance(evtaRixManager: EvtaRixManager,
        startUpConditionsUseCase: StartUpConditionsUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): EvtaRixViewModel =
        EvtaRixViewModel(evtaRixManager, startUpConditionsUseCase,
        safeFlowUseCaseDelegate)
  }
}
