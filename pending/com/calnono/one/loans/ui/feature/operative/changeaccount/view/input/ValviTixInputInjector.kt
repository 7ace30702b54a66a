/*
 * Member-injection helpers for ValviTixInputFragment. Each static method assigns one dependency to
 * the matching fragment property, so an injector can fill the fragment after it is constructed.
 * The class holds no state of its own and only carries the Marker2 type.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.input

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

class ValviTixInputInjector : Marker2<ValviTixInputFragment> {

    companion object {
        @JvmStatic
        fun injectErrorHandler(instance: ValviTixInputFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLoadingManager(instance: ValviTixInputFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectResourceProvider(instance: ValviTixInputFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: ValviTixInputFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ValviTixInputFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
