/*
 * Exposes four static setters, each assigning one dependency to a matching field on the autopay
 * consents fragment instance passed in. They are independent, so they can run in any order.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import graph.ObjectGraph
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PolandPersonalAreaAutopayConsentsFragmentInjector : ObjectGraph<PolandPersonalAreaAutopayConsentsFragment> {

    companion object {
        @JvmStatic
        fun injectLoadingManager(
            instance: PolandPersonalAreaAutopayConsentsFragment, loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PolandPersonalAreaAutopayConsentsFragment, stringLoader: LocalizedStrings
        ) {
            // The parameter is named stringLoader but is stored in the fragment's strings field.
            instance.strings = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: PolandPersonalAreaAutopayConsentsFragment, toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PolandPersonalAreaAutopayConsentsFragment, viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
