/*
 * Sets dependencies on a PelbeDexAccountSelectionFragment for Dagger's members injection. Each
 * static helper in the companion takes the fragment and one dependency and writes it straight into
 * a fragment property, without building, checking or caching anything. The helpers do not depend
 * on each other, so they can run in any order, and a later call for the same dependency replaces
 * the earlier value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account

import dagger.MembersInjector as b_2
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.logging3.DynatraceLogger
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PelbeDexAccountSelectionFragmentMembersInjector : b_2<PelbeDexAccountSelectionFragment> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            fragment: PelbeDexAccountSelectionFragment,
            viewModelFactory: ViewModelFactory
        ) { fragment.viewModelFactory = viewModelFactory }

        /**
         * The step bar manager is stored in the fragment's progressBarHolder property, whose name
         * differs from this parameter's name.
         */
        @JvmStatic
        fun injectStepBarManager(
            fragment: PelbeDexAccountSelectionFragment,
            stepBarManager: CustomProgressBarHolder
        ) { fragment.progressBarHolder = stepBarManager }

        @JvmStatic
        fun injectTrackerManager(
            fragment: PelbeDexAccountSelectionFragment,
            trackerManager: AnalyticsTracker
        ) { fragment.tracker = trackerManager }

        @JvmStatic
        fun injectToolbarManager(
            fragment: PelbeDexAccountSelectionFragment,
            toolbarManager: GenericToolbarManager
        ) { fragment.toolbarManager = toolbarManager }

        @JvmStatic
        fun injectStringLoader(
            fragment: PelbeDexAccountSelectionFragment,
            stringLoader: LocalizedStrings
        ) { fragment.resourceProvider = stringLoader }

        /**
         * The DynatraceLogger is stored in the fragment's analytics property, not in a property
         * named after Dynatrace.
         */
        @JvmStatic
        fun injectDynatraceManager(
            fragment: PelbeDexAccountSelectionFragment,
            dynatraceManager: DynatraceLogger
        ) { fragment.analytics = dynatraceManager }
    }
}
