/*
 * Holds static setters that Dagger-style injection code can call, one per dependency of
 * GartaVoPinChangeFragment. Each setter writes its argument straight into the matching property of
 * the given fragment and returns nothing. The setters share no state and none reads another's
 * field, so the order in which they are called does not matter. A fragment only gets the
 * dependencies whose setters were called on it.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import app.navigation6.GartaVoFlow
import app.resources5.LocalizedStrings
import com.dorrebex.android.actions.SharedDataInterface
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.oap.OapStateCollector
import dagger.MembersInjector

/**
 * Declares the fragment as its injection target, yet every assignment is done by the companion's
 * static helpers.
 */
class GartaVoPinChangeFragmentMembersInjector : MembersInjector<GartaVoPinChangeFragment> {
    companion object {
        /**
         * ErrorHandler is the import alias for GlobalErrorHandler, so this setter stores a
         * GlobalErrorHandler.
         */
        @JvmStatic
        fun injectErrorHandler(
            instance: GartaVoPinChangeFragment,
            errorHandler: ErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: GartaVoPinChangeFragment,
            globalNavigator: GlobalNavigator
        ) {
            instance.globalNavigator = globalNavigator
        }

        /**
         * The fragment's internalNavigator is typed as GartaVoFlow, the in-feature flow navigator,
         * while globalNavigator above is a separate GlobalNavigator.
         */
        @JvmStatic
        fun injectInternalNavigator(
            instance: GartaVoPinChangeFragment,
            internalNavigator: GartaVoFlow
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: GartaVoPinChangeFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectOapStateCollector(
            instance: GartaVoPinChangeFragment,
            oapStateCollector: OapStateCollector
        ) {
            instance.oapStateCollector = oapStateCollector
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: GartaVoPinChangeFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            instance.sharedDataInterface = sharedDataInterface
        }

        /**
         * The property is named stringLoader, but the value it receives is a LocalizedStrings
         * instance.
         */
        @JvmStatic
        fun injectStringLoader(
            instance: GartaVoPinChangeFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: GartaVoPinChangeFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GartaVoPinChangeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
