/*
 * Assigns the dialog's dependencies from outside: each static method takes an already constructed
 * GpChevronDialog and writes one supplied value into one of its mutable properties. The methods
 * share no state, return nothing and the shown code needs no particular order among them.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.chevron

import injection2.Marker2 as MembersInjector
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.NavigationCommands

/**
 * Holds no state of its own; all the work sits in the static functions of the companion.
 */
class GpChevronDialogMembersInjector: MembersInjector<GpChevronDialog> {
    companion object {
        @JvmStatic
        fun injectGlobalNavigator(
            instance: GpChevronDialog,
            globalNavigator: NavigationCommands
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: GpChevronDialog,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: GpChevronDialog,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GpChevronDialog,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
