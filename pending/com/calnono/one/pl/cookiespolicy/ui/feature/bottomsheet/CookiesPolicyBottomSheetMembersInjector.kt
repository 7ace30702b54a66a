/*
 * Assigns injected dependencies to fields of an existing CookiesPolicyBottomSheet: a
 * DynatraceLogger into tracker, a GlobalNavigator into navigator, a LocalizedStrings into
 * resourceProvider, and a ViewModelFactory into viewModelFactory. Each is assigned through its own
 * static setter in the companion object.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import app.logging3.DynatraceLogger
import annotations.MethodMarker
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class CookiesPolicyBottomSheetMembersInjector : Marker2<CookiesPolicyBottomSheet> {
  public companion object {
    /**
     * Each setter only writes one field and checks nothing, so the caller must run it before the
     * sheet reads that field.
     */
    @JvmStatic
    @MethodMarker
    public fun injectDynatraceManager(instance: CookiesPolicyBottomSheet,
        dynatraceManager: DynatraceLogger) {
      instance.tracker = dynatraceManager
    }

    @JvmStatic
    @MethodMarker
    public fun injectGlobalNavigator(instance: CookiesPolicyBottomSheet,
        globalNavigator: GlobalNavigator) {
      instance.navigator = globalNavigator
    }

    @JvmStatic
    @MethodMarker
    public fun injectResourceProvider(instance: CookiesPolicyBottomSheet,
        stringLoader: LocalizedStrings) {
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    @MethodMarker
    public fun injectViewModelFactory(instance: CookiesPolicyBottomSheet,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
