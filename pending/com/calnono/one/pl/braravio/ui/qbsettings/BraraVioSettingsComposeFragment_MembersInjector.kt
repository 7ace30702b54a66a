/*
 * Static helpers that each take a BraraVioSettingsComposeFragment and one dependency and hand that
 * dependency to a setter on the fragment. They hold no state of their own, and the shown code puts
 * no order on their calls, so each can run on its own once the fragment exists.
 */
package com.calnono.one.pl.braravio.ui.qbsettings

import dagger.MembersInjector as b_2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.intent.IntentNavigator
import navigation2.BraraVioNavigation
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

// Field injection entry points for BraraVioSettingsComposeFragment.
class BraraVioSettingsComposeFragment_MembersInjector : b_2<BraraVioSettingsComposeFragment> {
  companion object {
    @JvmStatic
    fun injectIntentManager(instance: BraraVioSettingsComposeFragment, intentManager: IntentNavigator): Unit {
      // The IntentNavigator is passed to setBiometricsDelegate, not to a setter named after the
      // parameter.
      instance.setBiometricsDelegate(intentManager);
    }

    @JvmStatic
    fun injectInternalNavigator(instance: BraraVioSettingsComposeFragment, internalNavigator: BraraVioNavigation): Unit {
      // The BraraVioNavigation instance is passed to setVerificationManager.
      instance.setVerificationManager(internalNavigator);
    }

    @JvmStatic
    fun injectLoadingFragmentManager(instance: BraraVioSettingsComposeFragment,
        loadingFragmentManager: LoadingFragmentManager): Unit {
      instance.setLoadingFragmentManager(loadingFragmentManager);
    }

    @JvmStatic
    fun injectStringLoader(instance: BraraVioSettingsComposeFragment, stringLoader: LocalizedStrings): Unit {
      // The LocalizedStrings instance reaches the fragment through setResourceProvider.
      instance.setResourceProvider(stringLoader);
    }

    @JvmStatic
    fun injectToolbarManager(instance: BraraVioSettingsComposeFragment,
        toolbarManager: GenericToolbarManager): Unit {
      instance.setToolbarManager(toolbarManager);
    }

    @JvmStatic
    fun injectViewModelFactory(instance: BraraVioSettingsComposeFragment, viewModelFactory: ViewModelFactory):
        Unit {
      instance.setViewModelFactory(viewModelFactory);
    }
  }
}
