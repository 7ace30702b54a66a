/*
 * Three static setters each assign one dependency onto an already built
 * ValsarexPaymentSelectAccountFragment through a with block: a view model factory, a localized
 * string source and a top bar manager. Nothing here fixes an order between them.
 */
package com.calnono.one.pl.valsarex.ui.payment.selectAccount

import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class ValsarexPaymentSelectAccountFragmentInjector : Marker<ValsarexPaymentSelectAccountFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ValsarexPaymentSelectAccountFragment,
            viewModelFactory: ViewModelFactory
        ): Unit = with(instance) {
            this.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: ValsarexPaymentSelectAccountFragment,
            stringLoader: LocalizedStrings
        ): Unit = with(instance) {
            // The value arrives as stringLoader but is stored in the fragment's resourceProvider
            // property.
            this.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: ValsarexPaymentSelectAccountFragment,
            toolbarManager: OneTopBarManager
        ): Unit = with(instance) {
            // The value arrives as toolbarManager and is stored as topBarManager.
            this.topBarManager = toolbarManager
        }
    }
}
