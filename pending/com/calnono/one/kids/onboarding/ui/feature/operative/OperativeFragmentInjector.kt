/*
 * Gives KidsOnboardingOperativeFragment its NavigationCommands through a static hook that calls
 * the fragment's setNavigator.
 */
package com.calnono.one.kids.onboarding.ui.feature.operative

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

public class OperativeFragmentInjector : Marker2<KidsOnboardingOperativeFragment> {
  public companion object {
    @JvmStatic
    @MethodMarker
    public fun injectGlobalNavigator(instance: KidsOnboardingOperativeFragment, globalNavigator:
        NavigationCommands) {
      instance.setNavigator(globalNavigator);
    }
  }
}
