/*
 * Sets the dependencies of a BlikChecksPinFragment, one per static function, each writing the
 * passed value straight into the matching property of the given fragment. The functions are
 * independent and may run in any order, but each property holds nothing useful until its setter
 * has run, so the fragment should not read them before injection completes. Nothing is checked: a
 * second call for the same property simply replaces the earlier value.
 */
package com.calnono.one.pl.blik.ui.features.checks.pin

import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection.FieldInjector
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * The class has no instance state or methods of its own; all of its work sits in the companion
 * object.
 */
class BlikChecksPinFragmentMembersInjector : FieldInjector<BlikChecksPinFragment> {
    companion object {
        /**
         * JvmStatic makes each function a real static method on the class, so Java code can call
         * it without going through the Companion object.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: BlikChecksPinFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectToolbarManager(instance: BlikChecksPinFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: BlikChecksPinFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectDynatraceManager(instance: BlikChecksPinFragment, dynatraceManager: DynatraceLogger) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectLoadingFragmentManager(instance: BlikChecksPinFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(instance: BlikChecksPinFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(instance: BlikChecksPinFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectInternalNavigator(instance: BlikChecksPinFragment, internalNavigator: InternalNavigator) {
            instance.internalNavigator = internalNavigator
        }
    }
}
