/*
 * Each static method writes one given dependency into one matching property of the passed
 * WelveMexFragment, so five services reach the fragment. The methods share no state and can run in
 * any order, and a repeat call replaces the earlier value.
 */
package com.calnono.one.cards.ui.feature.controls

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2 as MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class WelveMexFragmentMembersInjector : MembersInjector<WelveMexFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(instance: WelveMexFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectLoadingManager(instance: WelveMexFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingManager
        }

        @JvmStatic
        fun injectStringLoader(instance: WelveMexFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: WelveMexFragment, toolbarManager: OneTopBarManager) {
            // Parameter and property names differ here, as in injectLoadingManager; a rename must
            // keep the fragment's property name topBarManager.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: WelveMexFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
