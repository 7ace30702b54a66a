/*
 * Static setters that a dependency-injection layer calls to assign collaborators onto an already
 * created NoCodePaymentDetailsFragment: the shared aliases view-model factory, a general
 * view-model factory, the top bar manager, the global error handler and localized strings. Each
 * setter writes exactly one fragment property, so the fragment can only use those properties after
 * the matching setter has run, and the order among the setters does not matter.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.AliasesViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class NoCodePaymentDetailsFragmentInjector : Marker2<NoCodePaymentDetailsFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun bindSharedViewModelFactory(instance: NoCodePaymentDetailsFragment, sharedViewModelFactory: AliasesViewModel.SharedAliasesViewModelFactory) {
            // The shared aliases factory goes into detailsFactory, separate from viewModelFactory,
            // so the fragment holds both factories side by side.
            instance.detailsFactory = sharedViewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun bindViewModelFactory(instance: NoCodePaymentDetailsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun bindToolbarManager(instance: NoCodePaymentDetailsFragment, manager: OneTopBarManager) {
            instance.topBarManager = manager
        }

        @JvmStatic
        @MethodMarker
        fun bindErrorHandler(instance: NoCodePaymentDetailsFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun bindStringLoader(instance: NoCodePaymentDetailsFragment, stringLoader: LocalizedStrings) {
            instance.stringResources = stringLoader
        }
    }
}
