/*
 * Hands a SplitPaymentBankAccountsFragment each of its dependencies through one static method per
 * dependency: view model factory, Dynatrace logger, localized strings, toolbar manager, navigation
 * commands and progress bar holder. Every method takes the fragment and a single value, passes
 * that value to the matching setter on the fragment and returns nothing. No method reads another
 * method's result, so none of them relies on another having run first.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts

import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.protection.Marker
import progressbar.holder.CustomProgressBarHolder

class SplitPaymentBankAccountsFragmentInjector : Marker<SplitPaymentBankAccountsFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SplitPaymentBankAccountsFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.setViewModelFactory(viewModelFactory = viewModelFactory)
        }

        @JvmStatic
        fun injectDynatraceManager(
            instance: SplitPaymentBankAccountsFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.setDynatraceManager(dynatraceManager)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SplitPaymentBankAccountsFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SplitPaymentBankAccountsFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: SplitPaymentBankAccountsFragment,
            externalNavigator: NavigationCommands
        ) {
            // The NavigationCommands value arrives under the name externalNavigator and goes
            // through setExternalNavigator.
            instance.setExternalNavigator(externalNavigator)
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: SplitPaymentBankAccountsFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The CustomProgressBarHolder is handed over as the step bar manager.
            instance.setStepBarManager(stepBarManager)
        }
    }
}
