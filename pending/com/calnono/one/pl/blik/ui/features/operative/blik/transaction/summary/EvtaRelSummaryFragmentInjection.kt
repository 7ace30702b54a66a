/*
 * Assigns each dependency of an EvtaRelSummaryFragment through its own static method, one per
 * field, so a caller can fill the fragment member by member. The methods share no state and each
 * writes only its own field, so they can run in any order. None of them checks a value already
 * set, so calling a method twice keeps the last argument.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import injection2.Marker2
import progressbar.holder.CustomProgressBarHolder

class EvtaRelSummaryFragmentInjection : Marker2<EvtaRelSummaryFragment> {
    companion object {

        @MethodMarker
        @JvmStatic
        fun injectSessionManager(
            instance: EvtaRelSummaryFragment,
            sessionManager: SessionManager
        ) {
            instance.sessionManager = sessionManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStateStore(
            instance: EvtaRelSummaryFragment,
            sharedDataInterface: Store
        ) {
            // The Store passed as sharedDataInterface is stored in the field named stateStore.
            instance.stateStore = sharedDataInterface
        }

        @MethodMarker
        @JvmStatic
        fun injectStepBar(
            instance: EvtaRelSummaryFragment,
            stepBarManager: CustomProgressBarHolder
        ) {
            // The CustomProgressBarHolder passed as stepBarManager is stored in the field named
            // stepBar.
            instance.stepBar = stepBarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectStringProvider(
            instance: EvtaRelSummaryFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectToolbarManager(
            instance: EvtaRelSummaryFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectAnalytics(
            instance: EvtaRelSummaryFragment,
            trackerManager: AnalyticsTracker
        ) {
            // The tracker passed as trackerManager is stored in the field named analytics.
            instance.analytics = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(
            instance: EvtaRelSummaryFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
