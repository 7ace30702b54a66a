/*
 * Supplies a SelveRiaConfirmationFragment with its nine collaborators, one static companion method
 * per collaborator. Each method does a single assignment with no checks or shared state, so they
 * can run in any order. The logger, strings and analytics are assigned as properties with non-null
 * types. The loading manager, progress holder, toolbar manager, view model factory, summary
 * builder and error handler go through explicit setter calls and accept null.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ConfirmationDetailsMapper
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import progressbar.holder.CustomProgressBarHolder
import app.viewmodel2.ViewModelFactory

class SelveRiaConfirmationFragment_MembersInjector :
    MembersInjector<SelveRiaConfirmationFragment> {

    companion object {
        /**
         * The parameter type is non-null, so Kotlin callers cannot pass null here, unlike the
         * setter-based methods further down.
         */
        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: SelveRiaConfirmationFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.logger = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: SelveRiaConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: SelveRiaConfirmationFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.analytics = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: SelveRiaConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager?
        ) {
            instance.setLoadingManager(loadingFragmentManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(
            instance: SelveRiaConfirmationFragment,
            stepBarManager: CustomProgressBarHolder?
        ) {
            instance.setProgressHolder(stepBarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: SelveRiaConfirmationFragment,
            toolbarManager: GenericToolbarManager?
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: SelveRiaConfirmationFragment,
            viewModelFactory: ViewModelFactory?
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }

        /**
         * The parameter is named itemFactory but is typed ConfirmationDetailsMapper and ends up in
         * setSummaryBuilder; a null mapper is passed through as is.
         */
        @JvmStatic
        @MethodMarker
        fun injectSummaryBuilder(
            instance: SelveRiaConfirmationFragment,
            itemFactory: ConfirmationDetailsMapper?
        ) {
            instance.setSummaryBuilder(itemFactory)
        }

        /**
         * ErrorHandler is the import alias for GlobalErrorHandler, so callers pass a
         * GlobalErrorHandler instance or null.
         */
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: SelveRiaConfirmationFragment,
            errorHandler: ErrorHandler?
        ) {
            instance.setErrorHandler(errorHandler)
        }
    }
}
