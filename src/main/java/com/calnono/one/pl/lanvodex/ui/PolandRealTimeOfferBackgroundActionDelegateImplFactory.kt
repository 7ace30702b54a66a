/*
 * Builds PolandRealTimeOfferBackgroundActionDelegateImpl instances for Dagger. The factory holds a
 * Provider for each constructor dependency. Each get call pulls values from those providers and
 * passes them to newInstance, which calls the constructor directly. The static create and
 * newInstance functions give Java callers entry points without needing an instance.
 */
package com.calnono.one.pl.lanvodex.ui

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.lanvodex.domain.usecase.RealTimeLorvaZoActionUseCase
import app.menu.sections.CoroutineScopeProvider
import javax.inject.Provider
import dagger.internal.Factory

class PolandRealTimeOfferBackgroundActionDelegateImplFactory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val realTimeLorvaZoActionUseCase: Provider<RealTimeLorvaZoActionUseCase>,
  private val appScope: Provider<CoroutineScopeProvider>,
) : Factory<PolandRealTimeOfferBackgroundActionDelegateImpl> {
  /**
   * Returns a new delegate on every call, and each dependency is shared only if its provider hands
   * out the same object.
   */
  override fun get(): PolandRealTimeOfferBackgroundActionDelegateImpl =
      newInstance(safeFlowUseCaseDelegate.get(), realTimeLorvaZoActionUseCase.get(),
      appScope.get())

  public companion object {
    @JvmStatic
    public fun create(
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      realTimeLorvaZoActionUseCase: Provider<RealTimeLorvaZoActionUseCase>,
      appScope: Provider<CoroutineScopeProvider>,
    ): PolandRealTimeOfferBackgroundActionDelegateImplFactory =
        PolandRealTimeOfferBackgroundActionDelegateImplFactory(safeFlowUseCaseDelegate,
        realTimeLorvaZoActionUseCase, appScope)

    // Skips the providers entirely, for callers that already hold resolved dependencies.
    @JvmStatic
    public fun newInstance(
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      realTimeLorvaZoActionUseCase: RealTimeLorvaZoActionUseCase,
      appScope: CoroutineScopeProvider,
    ): PolandRealTimeOfferBackgroundActionDelegateImpl =
        PolandRealTimeOfferBackgroundActionDelegateImpl(safeFlowUseCaseDelegate,
        realTimeLorvaZoActionUseCase, appScope)
  }
}
