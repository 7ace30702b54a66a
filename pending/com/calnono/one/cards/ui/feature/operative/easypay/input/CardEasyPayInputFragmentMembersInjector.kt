/*
 * Assigns the objects a dependency injection graph supplies to the fields of a
 * CardEasyPayInputFragment, with one static method per dependency. Each method only writes its
 * argument to one field, so the methods do not depend on each other and can run in any order. All
 * of them must still run before the fragment reads those fields.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.input

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager

// Sets the injected dependencies on a CardEasyPayInputFragment.
class CardEasyPayInputFragmentMembersInjector : b_2<CardEasyPayInputFragment> {
    companion object {
        @JvmStatic
        fun injectGlobalErrorHandler(instance: CardEasyPayInputFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: CardEasyPayInputFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: CardEasyPayInputFragment, stringLoader: LocalizedStrings) {
            // The parameter and field names differ here and in several other setters, so search by
            // the field name, stringProvider, when tracing where the fragment's strings come from.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: CardEasyPayInputFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectOneTopBarManager(instance: CardEasyPayInputFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: CardEasyPayInputFragment, trackerManager: AnalyticsTracker) {
            instance.trackingManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: CardEasyPayInputFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
