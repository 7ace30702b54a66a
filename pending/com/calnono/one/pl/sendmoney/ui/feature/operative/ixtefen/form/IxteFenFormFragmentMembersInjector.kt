/*
 * Static setters that hand dependencies to an IxteFenFormFragment, one method per dependency.
 * Three of them assign a property directly: viewModelFactory, timeManager and toolbarManager. The
 * other five go through setter methods on the fragment, so any work those setters do happens at
 * injection time. Unlike the confirmation screen's injector, none of these supplies a loading
 * manager or a text formatter.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

class IxteFenFormFragmentMembersInjector : Marker2<IxteFenFormFragment> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: IxteFenFormFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * This one calls setTrackerManager instead of assigning a property. Replacing it with a
         * direct property write would skip whatever that setter does.
         */
        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            instance: IxteFenFormFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.setTrackerManager(trackerManager)
        }

        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: IxteFenFormFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.setDynatraceManager(dynatraceManager)
        }

        @MethodMarker
        @JvmStatic
        fun injectTimeManager(
            instance: IxteFenFormFragment,
            timeManager: @JvmSuppressWildcards TimeManager
        ) {
            // A plain assignment, so a repeated call simply overwrites the earlier TimeManager.
            instance.timeManager = timeManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStepBarManager(
            instance: IxteFenFormFragment,
            stepBarManager: @JvmSuppressWildcards CustomProgressBarHolder
        ) {
            // Here the step bar holder goes through setStepBarManager, while the confirmation
            // injector writes it straight into progressBarHolder.
            instance.setStepBarManager(stepBarManager)
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: IxteFenFormFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.setStringLoader(stringLoader)
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: IxteFenFormFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
            instance: IxteFenFormFragment,
            errorHandler: ErrorHandler
        ) {
            instance.setErrorHandler(errorHandler)
        }
    }
}
