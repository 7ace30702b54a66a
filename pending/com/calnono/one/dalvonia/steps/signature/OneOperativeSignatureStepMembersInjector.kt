/*
 * Sets the nine dependencies of a OneOperativeSignatureStepFragment, each through its own static
 * method that assigns one field, with @JvmStatic making each a Java static. No method reads
 * another's field, so they can run in any order, and a repeated call replaces the earlier value.
 * Several target fields are named unlike their parameters, so trace a dependency by its field name
 * rather than its parameter name.
 */
package com.calnono.one.dalvonia.steps.signature

import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import injection2.Marker2 as b_2
import progressbar.holder.FlameProgressBarHolder

public class OneOperativeSignatureStepMembersInjector : b_2<OneOperativeSignatureStepFragment> {
  public companion object {
    @JvmStatic
    @annotations.MethodMarker
    public fun injectFlameProgressBarManager(instance: OneOperativeSignatureStepFragment,
        flameProgressBarManager: FlameProgressBarHolder) {
      // The FlameProgressBarHolder is stored in scaDispatcher, not in a field named after the
      // progress bar.
      instance.scaDispatcher = flameProgressBarManager
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectLoadingFragmentManager(instance: OneOperativeSignatureStepFragment,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingManager = loadingFragmentManager
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectIntentManager(instance: OneOperativeSignatureStepFragment,
        intentManager: IntentNavigator) {
      // IntentNavigator goes into dialogManager here, while the Lisboa fragment stores the same
      // type in signatureHandler.
      instance.dialogManager = intentManager
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectGartaZaNavigator(instance: OneOperativeSignatureStepFragment,
        gartaZaNavigator: GartaZaHandler) {
      instance.navigator = gartaZaNavigator
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectToolbarManager(instance: OneOperativeSignatureStepFragment,
        toolbarManager: OneTopBarManager) {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectViewModelFactory(instance: OneOperativeSignatureStepFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectSharedDataInterface(instance: OneOperativeSignatureStepFragment,
        sharedDataInterface: Store) {
      // The Store passed as sharedDataInterface becomes the fragment's signatureController.
      instance.signatureController = sharedDataInterface
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectStringLoader(instance: OneOperativeSignatureStepFragment,
        stringLoader: LocalizedStrings) {
      instance.stringProvider = stringLoader
    }

    @JvmStatic
    @annotations.MethodMarker
    public fun injectGlobalErrorHandler(instance: OneOperativeSignatureStepFragment,
        globalErrorHandler: GlobalErrorHandler) {
      // Unlike the Lisboa fragment, this one also receives the global error handler, the loading
      // manager and the progress bar holder.
      instance.globalErrorHandler = globalErrorHandler
    }
  }
}
