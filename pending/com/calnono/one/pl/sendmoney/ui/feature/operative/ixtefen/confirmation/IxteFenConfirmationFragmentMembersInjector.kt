/*
 * Holds static setters that write each dependency into a matching property of an
 * IxteFenConfirmationFragment, one method per dependency. Each method takes the fragment and a
 * value and does one plain assignment, with no checks and no return value. Because of this the
 * methods can run in any order, and a second call for the same dependency replaces the value
 * stored by the first.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import phone.format.PhoneNumberFormatter
import progressbar.holder.CustomProgressBarHolder

class IxteFenConfirmationFragmentMembersInjector : Marker2<IxteFenConfirmationFragment> {

    companion object {

        @MethodMarker

        @JvmStatic
        fun injectLoadingFragmentManager(
            instance: IxteFenConfirmationFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        /**
         * The bankAccountFormatter parameter is a PhoneNumberFormatter and is stored in the
         * property textFormatter. The method, parameter and property names all differ, so trace
         * this dependency by its type or property, not by the method name.
         */
        @MethodMarker
        @JvmStatic
        fun injectBankAccountFormatter(
            instance: IxteFenConfirmationFragment,
            bankAccountFormatter: @JvmSuppressWildcards PhoneNumberFormatter
        ) {
            instance.textFormatter = bankAccountFormatter
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: IxteFenConfirmationFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The AnalyticsTracker is stored in tracker, while the logger in the next method is stored
         * in analytics. The property named analytics therefore does not hold the AnalyticsTracker.
         */
        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            instance: IxteFenConfirmationFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: IxteFenConfirmationFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.analytics = dynatraceManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTimeManager(
            instance: IxteFenConfirmationFragment,
            timeManager: @JvmSuppressWildcards TimeManager
        ) {
            instance.timeManager = timeManager
        }

        /**
         * The stepBarManager parameter is stored under the different name progressBarHolder.
         */
        @MethodMarker
        @JvmStatic
        fun injectStepBarManager(
            instance: IxteFenConfirmationFragment,
            stepBarManager: @JvmSuppressWildcards CustomProgressBarHolder
        ) {
            instance.progressBarHolder = stepBarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(
            instance: IxteFenConfirmationFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: IxteFenConfirmationFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
            instance: IxteFenConfirmationFragment,
            errorHandler: ErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }
    }
}
