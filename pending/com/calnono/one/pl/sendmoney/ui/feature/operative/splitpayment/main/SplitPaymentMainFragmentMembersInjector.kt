/*
 * Copies each dependency of SplitPaymentMainFragment onto a property of a given fragment instance,
 * with one companion function per property. The injector stores nothing itself. Each function
 * writes straight to the instance, so the fragment's properties must be settable from outside and
 * stay unset until a caller runs the matching function. The functions do not depend on each other,
 * so their order does not matter, and calling one again replaces the earlier value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import injection2.Marker2
import phone.format.PhoneNumberFormatter
import progressbar.holder.CustomProgressBarHolder

class SplitPaymentMainFragmentMembersInjector : Marker2<SplitPaymentMainFragment> {
    companion object {
        @JvmStatic
        fun injectToolbarManager(
            instance: SplitPaymentMainFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SplitPaymentMainFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: SplitPaymentMainFragment,
            externalNavigator: NavigationCommands
        ) {
            // Parameter names do not always match the property they fill: externalNavigator goes
            // into navigator, and below stepBarManager, bankAccountFormatter, stringLoader and
            // coreConfig go into progressManager, tracker, resourceProvider and configProvider.
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectStepBarManager(
            instance: SplitPaymentMainFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            instance.progressManager = stepBarManager
        }

        @JvmStatic
        fun injectBankAccountFormatter(
            instance: SplitPaymentMainFragment,
            bankAccountFormatter: PhoneNumberFormatter
        ) {
            instance.tracker = bankAccountFormatter
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SplitPaymentMainFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectCoreConfig(
            instance: SplitPaymentMainFragment,
            coreConfig: CurrencyFormatOptions
        ) {
            instance.configProvider = coreConfig
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: SplitPaymentMainFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }
    }
}
