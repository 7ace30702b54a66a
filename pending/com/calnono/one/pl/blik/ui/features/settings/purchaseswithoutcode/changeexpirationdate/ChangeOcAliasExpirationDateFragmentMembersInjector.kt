/*
 * Copies dependencies into fields of a ChangeOcAliasExpirationDateFragment, one static setter per
 * dependency. Each method writes its argument straight into a field of the given instance and
 * returns nothing. The methods share no state and need no particular call order among themselves.
 * @JvmStatic exposes each one to Java callers as a plain static method on the class.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.protection.Marker

/**
 * The class has no instance members; all work sits in the companion object, so no instance is
 * needed to call it.
 */
internal class ChangeOcAliasExpirationDateFragmentMembersInjector : Marker<ChangeOcAliasExpirationDateFragment> {
    companion object {

        /**
         * The logger is stored in the fragment's analytics field, not a field named after the
         * parameter.
         */
        @JvmStatic
        fun injectDynatraceManager(instance: ChangeOcAliasExpirationDateFragment, dynatraceManager: DynatraceLogger) {
            instance.analytics = dynatraceManager
        }

        @JvmStatic
        fun injectErrorHandler(instance: ChangeOcAliasExpirationDateFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        /**
         * The navigator goes into the field named navigator.
         */
        @JvmStatic
        fun injectInternalNavigator(instance: ChangeOcAliasExpirationDateFragment, internalNavigator: InternalNavigator) {
            instance.navigator = internalNavigator
        }

        @JvmStatic
        fun injectLoadingManager(instance: ChangeOcAliasExpirationDateFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingManager = loadingFragmentManager
        }

        /**
         * The stringLoader goes into the resourceManager field.
         */
        @JvmStatic
        fun injectStringLoader(instance: ChangeOcAliasExpirationDateFragment, stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: ChangeOcAliasExpirationDateFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(instance: ChangeOcAliasExpirationDateFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: ChangeOcAliasExpirationDateFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
