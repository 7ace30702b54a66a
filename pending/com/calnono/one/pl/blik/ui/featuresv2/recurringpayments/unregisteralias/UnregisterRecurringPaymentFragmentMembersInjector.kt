/*
 * Writes four dependencies straight into properties of an UnregisterRecurringPaymentFragment, with
 * one static setter per property. Each setter assigns exactly one property and checks nothing, so
 * the calls are independent and can run in any order.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias

import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class UnregisterRecurringPaymentFragmentMembersInjector :
    Marker2<UnregisterRecurringPaymentFragment> {
    companion object {
        @JvmStatic
        fun injectInternalNavigator(
            instance: UnregisterRecurringPaymentFragment,
            internalNavigator: BlikNavigator
        ) {
            // The parameter is named internalNavigator, but it is stored in the fragment's
            // coordinator property.
            instance.coordinator = internalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: UnregisterRecurringPaymentFragment, stringLoader: LocalizedStrings) {
            // stringLoader is stored as resourceManager.
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: UnregisterRecurringPaymentFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: UnregisterRecurringPaymentFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

    }
}
