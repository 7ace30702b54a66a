/*
 * Writes each dependency that a SplitPaymentConfirmationFragment uses straight into one of its
 * properties, with one static method per dependency. There are eleven methods, and each takes the
 * fragment and one value, makes a single assignment and returns nothing, so they do not depend on
 * one another. Several target properties are named differently from the injected type or
 * parameter, so the mapping from each method to its property is noted where it is not obvious.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation

import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import app.protection.Marker
import phone.format.PhoneNumberFormatter
import progressbar.holder.CustomProgressBarHolder

class SplitPaymentConfirmationFragmentInjector : Marker<SplitPaymentConfirmationFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SplitPaymentConfirmationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDynatraceManager(
            instance: SplitPaymentConfirmationFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The DynatraceLogger is stored in the analyticsTracker property.
            instance.analyticsTracker = dynatraceManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SplitPaymentConfirmationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: SplitPaymentConfirmationFragment,
            errorHandler: ErrorHandler
        ) {
            // ErrorHandler is an import alias for GlobalErrorHandler, so this property receives a
            // GlobalErrorHandler.
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: SplitPaymentConfirmationFragment,
            externalNavigator: NavigationCommands
        ) {
            // The NavigationCommands instance is stored as navigator.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: SplitPaymentConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            // The LoadingFragmentManager is stored as loadingManager.
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: SplitPaymentConfirmationFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The CustomProgressBarHolder passed as stepBarManager is stored in
            // progressBarProvider.
            instance.progressBarProvider = stepBarManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SplitPaymentConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings passed as stringLoader is stored as stringResolver.
            instance.stringResolver = stringLoader
        }

        @JvmStatic
        fun injectBankAccountFormatter(
            instance: SplitPaymentConfirmationFragment,
            bankAccountFormatter: PhoneNumberFormatter
        ) {
            // The PhoneNumberFormatter received under the parameter name bankAccountFormatter is
            // stored in textFormatter.
            instance.textFormatter = bankAccountFormatter
        }

        @JvmStatic
        fun injectOapStateCollector(
            instance: SplitPaymentConfirmationFragment,
            oapStateCollector: OapStateCollector
        ) {
            instance.oapStateCollector = oapStateCollector
        }

        @JvmStatic
        fun injectTimeManager(
            instance: SplitPaymentConfirmationFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }
    }
}
