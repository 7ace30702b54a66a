/*
 * Static setters that a Dagger members injector for TopupPhoneFragment calls to fill in each of
 * the fragment's dependencies. Each setter writes exactly one value into the given instance and
 * needs no order relative to the others. Calling one again overwrites the earlier value.
 */
package com.calnono.one.pl.topup.ui.feature.topup

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import permission.PermissionRequester
import progressbar.ProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class TopupPhoneFragmentMembersInjector : b_2<TopupPhoneFragment> {
    companion object {

        /**
         * The step bar dependency has type ProgressBarHolder and is stored in the stepBarManager
         * property.
         */
        @JvmStatic
        fun injectStepBarManager(injectedInstance: TopupPhoneFragment, stepBarManager: ProgressBarHolder) {
            injectedInstance.stepBarManager = stepBarManager
        }

        /**
         * The tracker, toolbar, string loader, external navigator and Dynatrace setters mirror
         * those for TopupOperatorListFragment, but they target TopupPhoneFragment.
         */
        @JvmStatic
        fun injectTrackerManager(injectedInstance: TopupPhoneFragment, trackerManager: AnalyticsTracker) {
            injectedInstance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectToolbarManager(injectedInstance: TopupPhoneFragment, toolbarManager: GenericToolbarManager) {
            injectedInstance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectStringLoader(injectedInstance: TopupPhoneFragment, stringLoader: LocalizedStrings) {
            injectedInstance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectPermissionsManager(injectedInstance: TopupPhoneFragment, permissionsManager: PermissionRequester) {
            injectedInstance.permissionsManager = permissionsManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(injectedInstance: TopupPhoneFragment, loadingFragmentManager: LoadingFragmentManager) {
            injectedInstance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectExternalNavigator(injectedInstance: TopupPhoneFragment, externalNavigator: NavigationCommands) {
            injectedInstance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectIntentManager(injectedInstance: TopupPhoneFragment, intentManager: IntentNavigator) {
            injectedInstance.intentManager = intentManager
        }

        @JvmStatic
        fun injectErrorHandler(injectedInstance: TopupPhoneFragment, errorHandler: GlobalErrorHandler) {
            injectedInstance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectViewModelFactory(injectedInstance: TopupPhoneFragment, viewModelFactory: ViewModelFactory) {
            // Only the view model factory is handed to a setter method; every other dependency is
            // assigned straight to a property.
            injectedInstance.setViewModelFactory(viewModelFactory)
        }

        @JvmStatic
        fun injectCoreConfig(injectedInstance: TopupPhoneFragment, coreConfig: CurrencyFormatOptions) {
            // The coreConfig property receives a CurrencyFormatOptions, the only formatting option
            // set injected into this fragment.
            injectedInstance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectDynatraceManager(injectedInstance: TopupPhoneFragment, dynatraceManager: DynatraceLogger) {
            injectedInstance.dynatraceManager = dynatraceManager
        }
    }

}
