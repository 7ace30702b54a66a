/*
 * Sets each dependency of LoansHomeComposeFragment by assigning it straight to the fragment's
 * matching property, with one static method per property. The methods share no state and none
 * calls another, so they can run in any order. Each one overwrites only its own property, so
 * calling it twice keeps the last value. @JvmStatic makes them callable as static methods on the
 * class from Java.
 */
package com.calnono.one.loans.ui.feature.home.compose

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import config.LoansConfig
import core.CoreConfig
import decorator.HomeOptionDecorator
import decorator.LoanDecorator
import injection.InstanceInjector as MembersInjector
import loans.navigation.LoansNavigator
import app.resources5.LocalizedStrings as StringLoader
import com.dorrebex.android.actions.SharedDataInterface
import share.ShareableManager
import tracker.TrackerManager
import tracking.LoansHomeTracker
import app.viewmodel2.ViewModelFactory

/**
 * Implements the MembersInjector interface for the fragment type but declares nothing outside its
 * companion object, so all the assignment work is in the static helpers below.
 */
public class LoansHomeComposeFragmentMembersInjector : MembersInjector<LoansHomeComposeFragment> {
    public companion object {
        @JvmStatic
        public fun injectCoreConfig(instance: LoansHomeComposeFragment, coreConfig: CoreConfig) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        public fun injectErrorHandler(instance: LoansHomeComposeFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        public fun injectGlobalNavigator(instance: LoansHomeComposeFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        public fun injectHomeOptionDecorator(
            instance: LoansHomeComposeFragment,
            homeOptionDecorator: HomeOptionDecorator
        ) {
            instance.homeOptionDecorator = homeOptionDecorator
        }

        @JvmStatic
        public fun injectCymeTo(instance: LoansHomeComposeFragment, cymeTo: LoanDecorator) {
            // Takes a LoanDecorator but stores it in the property named cymeTo, so here the
            // parameter type and the property name do not match as they do in the other setters.
            instance.cymeTo = cymeTo
        }

        @JvmStatic
        public fun injectLoansConfig(instance: LoansHomeComposeFragment, loansConfig: LoansConfig) {
            instance.loansConfig = loansConfig
        }

        @JvmStatic
        public fun injectLoansHomeTracker(
            instance: LoansHomeComposeFragment,
            loansHomeTracker: LoansHomeTracker
        ) {
            instance.loansHomeTracker = loansHomeTracker
        }

        @JvmStatic
        public fun injectLoansNavigator(instance: LoansHomeComposeFragment, loansNavigator: LoansNavigator) {
            instance.loansNavigator = loansNavigator
        }

        @JvmStatic
        public fun injectShareableManager(instance: LoansHomeComposeFragment, shareableManager: ShareableManager) {
            instance.shareableManager = shareableManager
        }

        @JvmStatic
        public fun injectSharedDataInterface(
            instance: LoansHomeComposeFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            instance.sharedDataInterface = sharedDataInterface
        }

        /**
         * StringLoader is an alias for LocalizedStrings from the resources package, not the
         * Compose string loader that LoansHomeViewJ imports under a different alias.
         */
        @JvmStatic
        public fun injectStringLoader(instance: LoansHomeComposeFragment, stringLoader: StringLoader) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        public fun injectTimeManager(instance: LoansHomeComposeFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        public fun injectToolbarManager(instance: LoansHomeComposeFragment, toolbarManager: OneTopBarManager) {
            // The OneTopBarManager is stored under the property name toolbarManager.
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        public fun injectTrackerManager(instance: LoansHomeComposeFragment, trackerManager: TrackerManager) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: LoansHomeComposeFragment, viewModelFactory: ViewModelFactory) {
            // Like every setter here, this does a bare assignment with no null check and no guard
            // against being called twice.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
