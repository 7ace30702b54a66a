/*
 * Sets each dependency of SendMoneyHistoricalFragment on its field through one static helper per
 * dependency. The helpers keep no state. Each one writes the given value straight onto the given
 * instance, so callers choose which ones to run and in what order. Several field names differ from
 * the parameter names, so search by field name when tracing where a dependency lands.
 */
package com.calnono.one.sendmoney.ui.feature.history

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class SendMoneyHistoricalFragmentMembersInjector : b_2<SendMoneyHistoricalFragment> {

    companion object {

        @JvmStatic
        fun injectErrorHandler(
            instance: SendMoneyHistoricalFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectImageManager(
            instance: SendMoneyHistoricalFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: SendMoneyHistoricalFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            // The parameter loadingFragmentManager is stored in the field loadingManager.
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: SendMoneyHistoricalFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SendMoneyHistoricalFragment,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings value is stored in resourceManager, not in a field named
            // stringLoader.
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SendMoneyHistoricalFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: SendMoneyHistoricalFragment,
            trackerManager: AnalyticsTracker
        ) {
            // trackerManager goes into the field named tracker.
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectTimeManager(
            instance: SendMoneyHistoricalFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }
    }
}
