/*
 * Supplies a CyveRenSettingsFragment with eight collaborators, one static helper per dependency,
 * and each helper only forwards its argument to the matching setter on the fragment. The helpers
 * do not depend on each other, and this code imposes no order among them. Several helper names
 * differ from the setter they call: Dynatrace goes to setLogger, string loader goes to
 * setStringProvider, and tracker goes to setAnalyticsTracker. Renaming a fragment setter therefore
 * means editing the helper here.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

/**
 * Has no instance state or members; all behaviour lives in the companion object.
 */
class CyveRenSettingsFragmentMembersInjector : Marker2<CyveRenSettingsFragment> {
    companion object {
        @JvmStatic
        fun injectDynatraceManager(
            instance: CyveRenSettingsFragment,
            dynatraceManager: DynatraceLogger
        ) = instance.setLogger(dynatraceManager)

        /**
         * ErrorHandler is the import alias for GlobalErrorHandler.
         */
        @JvmStatic
        fun injectErrorHandler(
            instance: CyveRenSettingsFragment,
            errorHandler: ErrorHandler
        ) = instance.setErrorHandler(errorHandler)

        @JvmStatic
        fun injectInternalNavigator(
            instance: CyveRenSettingsFragment,
            internalNavigator: InternalNavigator
        ) = instance.setNavigator(internalNavigator)

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: CyveRenSettingsFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) = instance.setLoadingManager(loadingFragmentManager)

        @JvmStatic
        fun injectStringLoader(
            instance: CyveRenSettingsFragment,
            stringLoader: LocalizedStrings
        ) = instance.setStringProvider(stringLoader)

        @JvmStatic
        fun injectToolbarManager(
            instance: CyveRenSettingsFragment,
            toolbarManager: GenericToolbarManager
        ) = instance.setToolbarManager(toolbarManager)

        @JvmStatic
        fun injectTrackerManager(
            instance: CyveRenSettingsFragment,
            trackerManager: AnalyticsTracker
        ) = instance.setAnalyticsTracker(trackerManager)

        /**
         * The factory passed here is what the fragment receives through setViewModelFactory.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: CyveRenSettingsFragment,
            viewModelFactory: ViewModelFactory
        ) = instance.setViewModelFactory(viewModelFactory)

    }
}
