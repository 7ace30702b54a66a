/*
 * Static helpers that each put one dependency into a property of a GartaVoContainerFragment,
 * assigning it as passed with no checks. Each helper writes a different property, and several
 * property names differ from the parameter names, so match them by the assignment, not by the
 * helper's name.
 */
package com.calnono.one.pl.gartavo.ui.features

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.viewmodel2.ViewModelFactory
import app.logging3.DynatraceLogger
import app.navigation6.GartaVoFlow
import app.util.android.SecureWindowManager

class GartaVoContainerFragmentMembersInjector : dagger.MembersInjector<GartaVoContainerFragment> {
  companion object {
    @JvmStatic
    fun injectBackStackObservable(instance: GartaVoContainerFragment,
        backStackObservable: BackStackObservable): Unit {
      instance.backStackObservable = backStackObservable
    }

    /**
     * The DynatraceLogger passed here is stored in the fragment's accessibilityHelper property.
     */
    @JvmStatic
    fun injectDynatraceManager(instance: GartaVoContainerFragment,
        dynatraceManager: DynatraceLogger): Unit {
      instance.accessibilityHelper = dynatraceManager
    }

    @JvmStatic
    fun injectNavigator(instance: GartaVoContainerFragment, navigator: GartaVoFlow):
        Unit {
      instance.navigator = navigator
    }

    /**
     * The SecureWindowManager passed here is stored in the fragment's screenTracker property.
     */
    @JvmStatic
    fun injectScreenshotBlocker(instance: GartaVoContainerFragment,
        screenshotBlocker: SecureWindowManager): Unit {
      instance.screenTracker = screenshotBlocker
    }

    /**
     * The GartaVoStateHolderFactory goes into viewModelFactory, while injectViewModelFactory puts
     * the general ViewModelFactory into coordinator, so the two factories land in different
     * properties.
     */
    @JvmStatic
    fun injectSharedViewModelFactory(instance: GartaVoContainerFragment,
        sharedViewModelFactory: GartaVoStateHolderFactory): Unit {
      instance.viewModelFactory = sharedViewModelFactory
    }

    @JvmStatic
    fun injectToolbarManager(instance: GartaVoContainerFragment,
        toolbarManager: OneTopBarManager): Unit {
      instance.topBarManager = toolbarManager
    }

    @JvmStatic
    fun injectViewModelFactory(instance: GartaVoContainerFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.coordinator = viewModelFactory
    }
  }
}
