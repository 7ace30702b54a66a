/*
 * Fills the injected fields of CreateBlikCheckFragment, with one static method per field, each
 * writing its argument straight into the given instance. No method reads another field, so the
 * methods can run in any order, but all must run before the fragment uses those fields. The class
 * is typed against Dagger's MembersInjector through the alias b_2.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class CreateBlikCheckInjector : b_2<CreateBlikCheckFragment> {

    companion object {
        @JvmStatic
        fun injectDynatraceManager(
            instance: CreateBlikCheckFragment, dynatraceManager: DynatraceLogger
        ) {
            // The parameter is named for a Dynatrace manager but is stored in the fragment's
            // logger field.
            instance.logger = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(
            instance: CreateBlikCheckFragment, errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: CreateBlikCheckFragment, loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: CreateBlikCheckFragment, stringLoader: LocalizedStrings
        ) {
            instance.strings = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: CreateBlikCheckFragment, toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: CreateBlikCheckFragment, trackerManager: AnalyticsTracker
        ) {
            // The AnalyticsTracker ends up in the fragment's analytics field.
            instance.analytics = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CreateBlikCheckFragment, viewModelFactory: ViewModelFactory
        ) {
            // The ViewModelFactory is stored in the fragment's field named dispatchers, so code on
            // the fragment side finds it under that name.
            instance.dispatchers = viewModelFactory
        }
    }
}
