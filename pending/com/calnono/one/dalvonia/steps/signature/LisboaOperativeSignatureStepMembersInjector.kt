/*
 * Sets each dependency of a LisboaOperativeSignatureStepFragment by plain field assignment, with
 * one static method per dependency, and @JvmStatic makes each one callable as a static method from
 * Java. The methods share no state and need no call order, and calling one again just overwrites
 * the field it sets. Parameter names do not match the fields: intentManager goes into
 * signatureHandler, gartaZaNavigator into navigation and stringLoader into stringProvider.
 */
package com.calnono.one.dalvonia.steps.signature

import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2 as b_2

public class LisboaOperativeSignatureStepMembersInjector : b_2<LisboaOperativeSignatureStepFragment> {
  public companion object {
    @JvmStatic
    @annotations.MethodMarker
    public fun injectIntentManager(instance: LisboaOperativeSignatureStepFragment,
        intentManager: IntentNavigator) {
      // The IntentNavigator is stored in signatureHandler, so any code reading that field gets
      // this navigator.
      instance.signatureHandler = intentManager
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectGartaZaNavigator(instance: LisboaOperativeSignatureStepFragment,
        gartaZaNavigator: GartaZaHandler) {
      instance.navigation = gartaZaNavigator
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectToolbarManager(instance: LisboaOperativeSignatureStepFragment,
        toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectViewModelFactory(instance: LisboaOperativeSignatureStepFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectStringLoader(instance: LisboaOperativeSignatureStepFragment,
        stringLoader: LocalizedStrings) {
      instance.stringProvider = stringLoader
    }
  }
}
