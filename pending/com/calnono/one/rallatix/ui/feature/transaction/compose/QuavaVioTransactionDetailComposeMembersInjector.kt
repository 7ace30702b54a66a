/*
 * Sets dependencies onto an already created QuavaVioTransactionDetailComposeFragment, with one
 * static method per fragment property, each copying its argument into that property. Each method
 * writes a different property and reads nothing, so the methods can run in any order. Each call
 * replaces whatever value the property held before. Parameter names do not always match the
 * property they fill, so read the body to see which fragment field a method writes.
 */
package com.calnono.one.rallatix.ui.feature.transaction.compose

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.calnono.one.rallatix.ui.feature.home.HomeTracking
import rallatix.RallaTixNavigator
import app.resources5.LocalizedStrings
import share.ShareableManager
import app.viewmodel2.ViewModelFactory

class QuavaVioTransactionDetailComposeMembersInjector : b_2<QuavaVioTransactionDetailComposeFragment> {

    companion object {
        /**
         * JvmStatic makes each method a real static on the class, so Java or generated callers
         * need no companion instance.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: QuavaVioTransactionDetailComposeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: QuavaVioTransactionDetailComposeFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectStringLoader(
            instance: QuavaVioTransactionDetailComposeFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings value is stored in the fragment's stringProvider property.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: QuavaVioTransactionDetailComposeFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectCoordinator(
            instance: QuavaVioTransactionDetailComposeFragment,
            navigator: RallaTixNavigator
        ) {
            // The RallaTixNavigator goes into coordinator, while navigator is filled by
            // injectNavigator with a ShareableManager.
            instance.coordinator = navigator
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: QuavaVioTransactionDetailComposeFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectQuavaVioDecorator(
            instance: QuavaVioTransactionDetailComposeFragment,
            quavaVioDecorator: QuavaVioDecorator
        ) {
            instance.decorator = quavaVioDecorator
        }

        @JvmStatic
        fun injectTimeManager(
            instance: QuavaVioTransactionDetailComposeFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectTrackerDelegate(
            instance: QuavaVioTransactionDetailComposeFragment,
            trackerDelegate: HomeTracking
        ) {
            // The HomeTracking instance lands in navigationHelper, not in tracker, which
            // injectTrackerManager fills with the AnalyticsTracker.
            instance.navigationHelper = trackerDelegate
        }

        @JvmStatic
        fun injectNavigator(
            instance: QuavaVioTransactionDetailComposeFragment,
            shareableManager: ShareableManager
        ) {
            // The ShareableManager is stored in the fragment's navigator property.
            instance.navigator = shareableManager
        }
    }
}
