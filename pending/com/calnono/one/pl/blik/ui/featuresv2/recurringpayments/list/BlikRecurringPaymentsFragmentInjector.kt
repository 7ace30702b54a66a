/*
 * Provides one static setter for each lateinit dependency of BlikRecurringPaymentsFragment. Each
 * setter takes the fragment and one dependency and only assigns the matching field, so the
 * fragment depends on a caller running all six before it uses them. @JvmStatic exposes each setter
 * as a plain static method on the Java side.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list

import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BlikRecurringPaymentsFragmentInjector : Injector<BlikRecurringPaymentsFragment> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(instance: BlikRecurringPaymentsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTopBarManager(instance: BlikRecurringPaymentsFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(instance: BlikRecurringPaymentsFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectInternalNavigator(instance: BlikRecurringPaymentsFragment, internalNavigator: BlikNavigator) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        fun injectExternalNavigator(instance: BlikRecurringPaymentsFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        /**
         * If this setter is skipped, the first error event fails on an uninitialized lateinit
         * property.
         */
        @JvmStatic
        fun injectErrorHandler(instance: BlikRecurringPaymentsFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }
    }
}
