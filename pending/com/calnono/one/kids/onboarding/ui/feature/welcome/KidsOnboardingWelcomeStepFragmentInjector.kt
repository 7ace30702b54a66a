/*
 * Provides static hooks that pass four dependencies into KidsOnboardingWelcomeStepFragment, each
 * through one of its setters. The hook names differ from the setters they call: the
 * CurrencyFormatOptions goes to setAnalyticsTracker and the DisplayNameSource goes to
 * setAliasConfig. When tracing where a value lands, follow the setter rather than the hook name.
 */
package com.calnono.one.kids.onboarding.ui.feature.welcome

import annotations.MethodMarker
import app.user.displayname.DisplayNameSource
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import injection2.Marker2

public class KidsOnboardingWelcomeStepFragmentInjector : Marker2<KidsOnboardingWelcomeStepFragment>
    {
  public companion object {
    @JvmStatic
    @MethodMarker
    public fun injectCoreConfig(instance: KidsOnboardingWelcomeStepFragment, coreConfig:
        CurrencyFormatOptions) {
      instance.setAnalyticsTracker(coreConfig);
    }

    @JvmStatic
    @MethodMarker
    public fun injectDecorator(instance: KidsOnboardingWelcomeStepFragment, decorator:
        DisplayNameSource) {
      instance.setAliasConfig(decorator);
    }

    @JvmStatic
    @MethodMarker
    public fun injectGlobalNavigator(instance: KidsOnboardingWelcomeStepFragment, globalNavigator:
        NavigationCommands) {
      instance.setNavigator(globalNavigator);
    }

    @JvmStatic
    @MethodMarker
    public fun injectLocaleManager(instance: KidsOnboardingWelcomeStepFragment, localeManager:
        LocaleManager) {
      instance.setLocaleManager(localeManager);
    }
  }
}
