/*
 * Fills the fields of a DalroTorSelectionComposeFragment, with one static method per dependency
 * that stores its argument in the matching fragment property. The methods are JvmStatic, so
 * callers can use them as plain static methods. None of them checks its input or depends on
 * another, so each field stays unset until its own method has run.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Typed by the fragment it fills in.
 */
class DalroTorSelectionInjector : Marker2<DalroTorSelectionComposeFragment> {
    companion object {
        @JvmStatic
        fun injectErrorHandler(
            instance: DalroTorSelectionComposeFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectFlameProgressbarManager(
            instance: DalroTorSelectionComposeFragment,
            flameProgressbarManager: FlameProgressBarHolder
        ) {
            // The argument is stored under a different name, progressBarHolder, so look for that
            // property on the fragment.
            instance.progressBarHolder = flameProgressbarManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: DalroTorSelectionComposeFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: DalroTorSelectionComposeFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings argument goes into resourceProvider, not into a field named
            // after the string loader.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectTopBarManager(
            instance: DalroTorSelectionComposeFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: DalroTorSelectionComposeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
