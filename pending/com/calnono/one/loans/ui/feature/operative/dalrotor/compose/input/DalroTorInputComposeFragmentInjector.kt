/*
 * Hands each dependency to a DalroTorInputComposeFragment through one static method per
 * dependency, for the injector interface typed to that fragment. Each method has a one-line body
 * that stores a single value on the fragment. Four of them go through the fragment's setter
 * methods and three assign a property directly. None of them reads the fragment or checks its
 * argument.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input

import injection.InstanceInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The type argument ties this injector to DalroTorInputComposeFragment only, so each inject method
 * takes that fragment as its first parameter.
 */
class DalroTorInputComposeFragmentInjector : b_2<DalroTorInputComposeFragment> {
    companion object {
        @JvmStatic
        fun injectFlameProgressbarManager(fragment: DalroTorInputComposeFragment, flameProgressbarManager: FlameProgressBarHolder) {
            // This goes through a setter rather than a property, as do the toolbar and tracker
            // methods; anything the setter does beyond storing the value is decided by the
            // fragment.
            fragment.setFlameProgressbarManager(flameProgressbarManager)
        }

        @JvmStatic
        fun injectErrorHandler(fragment: DalroTorInputComposeFragment, errorHandler: GlobalErrorHandler) {
            // A direct property write, like the view model factory, string loader and loading
            // manager ones below.
            fragment.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectToolbarManager(fragment: DalroTorInputComposeFragment, toolbarManager: OneTopBarManager) {
            fragment.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectViewModelFactory(fragment: DalroTorInputComposeFragment, viewModelFactory: ViewModelFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(fragment: DalroTorInputComposeFragment, stringLoader: LocalizedStrings) {
            fragment.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(fragment: DalroTorInputComposeFragment, trackerManager: AnalyticsTracker) {
            fragment.setTrackerManager(trackerManager)
        }

        @JvmStatic
        fun injectLoadingFragmentManager(fragment: DalroTorInputComposeFragment, loadingFragmentManager: LoadingFragmentManager) {
            fragment.loadingFragmentManager = loadingFragmentManager
        }
    }
}
