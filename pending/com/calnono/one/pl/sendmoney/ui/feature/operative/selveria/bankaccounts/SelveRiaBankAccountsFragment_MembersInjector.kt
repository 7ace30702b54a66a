/*
 * Hands each dependency of a SelveRiaBankAccountsFragment to the fragment through one static
 * companion method per dependency. Each method only forwards its argument to the matching setter,
 * for example injectTrackerManager to setAnalytics and injectDynatraceManager to setLogger. The
 * methods hold no state and keep no reference to the fragment, so they can be called in any order.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import progressbar.holder.CustomProgressBarHolder
import app.viewmodel2.ViewModelFactory

class SelveRiaBankAccountsFragment_MembersInjector :
    MembersInjector<SelveRiaBankAccountsFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: SelveRiaBankAccountsFragment,
            dynatraceManager: DynatraceLogger
        ) {
            instance.setLogger(dynatraceManager)
        }

        /**
         * stepBarManager is nullable, like the toolbar manager and view model factory below, so a
         * null value reaches the setter unchanged; the logger, strings and analytics parameters
         * are non-null, so Kotlin callers cannot pass null there.
         */
        @JvmStatic
        @MethodMarker
        fun injectStepBarManager(
            instance: SelveRiaBankAccountsFragment,
            stepBarManager: CustomProgressBarHolder?
        ) {
            instance.setProgressHolder(stepBarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: SelveRiaBankAccountsFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.setStringProvider(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: SelveRiaBankAccountsFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.setAnalytics(trackerManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: SelveRiaBankAccountsFragment,
            toolbarManager: GenericToolbarManager?
        ) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: SelveRiaBankAccountsFragment,
            viewModelFactory: ViewModelFactory?
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
