/*
 * Sets the dependency fields of a JalroTiaFragment instance, with one static setter per field,
 * each storing the passed object directly on the fragment without checks. The setters share no
 * state and do not depend on each other, so the order of calls makes no difference to this class.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.jalrotia

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.pl.blik.ui.features.InternalNavigator

/**
 * Typed as a dagger MembersInjector for JalroTiaFragment, with all the field writes in the
 * companion setters below.
 */
class JalroTiaMembersInjector : b_2<JalroTiaFragment> {

    companion object {

        @JvmStatic
        fun injectLogger(instance: JalroTiaFragment, dynatraceManager: DynatraceLogger) {
            instance.logger = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: JalroTiaFragment, errorHandler: ErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectBlikFeatures(instance: JalroTiaFragment, internalNavigator: InternalNavigator) {
            instance.blikFeatures = internalNavigator
        }

        @JvmStatic
        fun injectLoadingManager(
            instance: JalroTiaFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        fun injectResourceProvider(instance: JalroTiaFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: JalroTiaFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectAnalytics(instance: JalroTiaFragment, trackerManager: AnalyticsTracker) {
            instance.analytics = trackerManager
        }

        @JvmStatic
        fun injectNavigator(instance: JalroTiaFragment, viewModelFactory: ViewModelFactory) {
            instance.navigator = viewModelFactory
        }
    }
}
