/*
 * Member-injection helpers for BaseTermsAndConditionsFragment, each writing one dependency into
 * the matching field of the given instance. They target the base type, so the same setters fill
 * the shared fields of TermsAndConditionsFragment and UpdateTermsAndConditionsFragment. The
 * fragments read viewModelFactory in onAttach right after inject, so that field must be set by
 * then.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions

class TermsAndConditionsFragmentMembersInjector : b_2<BaseTermsAndConditionsFragment> {

    companion object {
        /**
         * JvmStatic exposes these companion functions as static methods, so Java callers need no
         * companion reference.
         */
        @JvmStatic
        fun injectCoreConfig(instance: BaseTermsAndConditionsFragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        fun injectTrackerManager(instance: BaseTermsAndConditionsFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        /**
         * Read by UpdateTermsAndConditionsFragment.onTermsRejected to open the private area.
         */
        @JvmStatic
        fun injectActivityNavigator(instance: BaseTermsAndConditionsFragment, activityNavigator: ActivityNavigator) {
            instance.activityNavigator = activityNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(instance: BaseTermsAndConditionsFragment, internalNavigator: LoginFragmentNavigator) {
            instance.internalNavigator = internalNavigator
        }

        /**
         * Read by TermsAndConditionsFragment.onTermsRejected to open the device-trust destination.
         */
        @JvmStatic
        fun injectExternalNavigator(instance: BaseTermsAndConditionsFragment, externalNavigator: NavigationCommands) {
            instance.externalNavigator = externalNavigator
        }

        @JvmStatic
        fun injectStringLoader(instance: BaseTermsAndConditionsFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: BaseTermsAndConditionsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        /**
         * Used by TermsAndConditionsFragment.onViewCreated to log that the terms screen loaded.
         */
        @JvmStatic
        fun injectDynatraceManager(instance: BaseTermsAndConditionsFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        /**
         * Both fragments pass this to ViewModelProvider immediately after inject, so it must be
         * assigned before onAttach continues.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: BaseTermsAndConditionsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
