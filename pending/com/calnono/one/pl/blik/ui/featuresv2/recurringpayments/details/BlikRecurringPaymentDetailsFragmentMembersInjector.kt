/*
 * Static helpers that each hand one collaborator (navigator, string loader, top bar manager or
 * view model factory) to a BlikRecurringPaymentDetailsFragment by calling the matching setter on
 * it. They hold no state, so they can be called in any order.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.protection.Marker

class BlikRecurringPaymentDetailsFragmentMembersInjector : Marker<BlikRecurringPaymentDetailsFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(instance: BlikRecurringPaymentDetailsFragment, internalNavigator: BlikNavigator) {
            instance.setNavigator(internalNavigator = internalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: BlikRecurringPaymentDetailsFragment, stringLoader: LocalizedStrings) {
            instance.setResourceManager(stringLoader = stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: BlikRecurringPaymentDetailsFragment, toolbarManager: OneTopBarManager) {
            instance.setTopBarManager(topBarManager = toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: BlikRecurringPaymentDetailsFragment, viewModelFactory: ViewModelFactory) {
            instance.setViewModelFactory(viewModelFactory = viewModelFactory)
        }
    }
}
