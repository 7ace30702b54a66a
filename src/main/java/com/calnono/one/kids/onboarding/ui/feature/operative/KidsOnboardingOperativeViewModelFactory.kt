/*
 * Supplies KidsOnboardingOperativeViewModel instances to dagger, building each one from a
 * CoreEventBus taken from the stored provider when get is called.
 */
package com.calnono.one.kids.onboarding.ui.feature.operative

import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.presentation.event.CoreEventBus
import javax.inject.Provider

public class KidsOnboardingOperativeViewModelFactory(
  private val coreEventBusProvider: Provider<CoreEventBus>,
) : Factory<KidsOnboardingOperativeViewModel> {
  /**
   * Resolves the bus again on every call, so each view model gets whatever the provider returns at
   * that moment.
   */
  public override fun `get`(): KidsOnboardingOperativeViewModel = Companion.newInstance(coreEventBus =
      coreEventBusProvider.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(coreEventBus: Provider<CoreEventBus>): KidsOnboardingOperativeViewModelFactory = KidsOnboardingOperativeViewModelFactory(coreEventBusProvider =
        coreEventBus)

    @MethodMarker
    public fun newInstance(coreEventBus: CoreEventBus): KidsOnboardingOperativeViewModel = KidsOnboardingOperativeViewModel(coreEventBus
        = coreEventBus)
  }
}
